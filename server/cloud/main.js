// Numbers each new record of the request classes 1, 2, 3, ... per class, under the field that
// HistoryActivity reads as the request id.
const idFields = {
  Found: 'foundId',
  Sell: 'sellId',
  Buy: 'buyId',
  Teach: 'teachId',
  Learn: 'learnId',
  Career: 'careerId',
  Others: 'othersId',
};

for (const [className, idField] of Object.entries(idFields)) {
  Parse.Cloud.beforeSave(className, async request => {
    if (request.original) {
      return;
    }
    // With no constraint, a count on PostgreSQL is only the planner's estimate: the constraint
    // makes it exact.
    const count = await new Parse.Query(className)
      .exists('objectId')
      .count({ useMasterKey: true });
    request.object.set(idField, count + 1);
  });
}
