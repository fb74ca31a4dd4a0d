// Starts the app's Parse Server. Each setting comes from the environment; the defaults match the
// app's settings in src/main/res/values/settings.xml.
const path = require('path');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = process.env.PORT || 1337;

ParseServer.startApp({
  port,
  mountPath: '/parse',
  serverURL: process.env.SERVER_URL || `http://localhost:${port}/parse`,
  databaseURI: process.env.DATABASE_URI || 'postgres://synonym:synonym@localhost:5432/synonym',
  appId: process.env.APP_ID || 'synonym',
  masterKey: process.env.MASTER_KEY || 'synonym-master',
  // The app creates its classes ("Found", "Sell", ...) with its first save of each.
  allowClientClassCreation: true,
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: process.env.FILES_DIR || 'files' }),
  cloud: path.join(__dirname, 'cloud', 'main.js'),
});
