#!/usr/bin/env bash
# Starts PostgreSQL and the app's Parse Server on this machine, as root, and returns once the
# server answers. The server keeps running in the background; its log is server/server.log.
set -e
cd "$(dirname "$0")"
port=${PORT:-1337}

pg_ctlcluster 15 main status >/dev/null || pg_ctlcluster 15 main start
# The role and database the server's default DATABASE_URI names; both may exist already.
su postgres -c 'createuser synonym' 2>/dev/null || true
su postgres -c 'createdb -O synonym synonym' 2>/dev/null || true
su postgres -c 'psql -q -v ON_ERROR_STOP=1 -v password=synonym' <<< "ALTER ROLE synonym PASSWORD :'password';"

[ -d node_modules ] || npm ci --no-audit --no-fund
if ! curl -sf "http://localhost:$port/parse/health" >/dev/null; then
  nohup node index.js > server.log 2>&1 &
fi
for _ in $(seq 60); do
  if curl -sf "http://localhost:$port/parse/health" >/dev/null; then exit 0; fi
  sleep 1
done
cat server.log
exit 1
