/* The score report of a simulation on tablets (SimPerformanceFragment): each subject and system
   gets its name and its band of scores, on the report's 200 to 800 scale drawn 400px wide. */
function addScoreRow(nameDivId, scoreDivId, name, scores) {
  var place = function (score) { return Math.max(0, Math.min(400, (score - 200) * 400 / 600)); };
  var low = place(Math.min.apply(null, scores)), high = place(Math.max.apply(null, scores));
  var nameRow = document.createElement('div');
  nameRow.style.cssText = 'margin: 5px; height: 20px;';
  nameRow.textContent = name;
  document.getElementById(nameDivId).appendChild(nameRow);
  var row = document.createElement('div');
  row.style.cssText = 'position: relative; height: 20px; margin: 5px 0;';
  var band = document.createElement('div');
  band.style.cssText = 'position: absolute; height: 100%; background-color: #1F7AC4; left: ' + low + 'px; width: ' + Math.max(4, high - low) + 'px;';
  row.appendChild(band);
  document.getElementById(scoreDivId).appendChild(row);
}

function setSuperDivisionListDisplay(name, scores) {
  addScoreRow('superDivNameDiv', 'superDivScore', name, scores);
}

function setSubDivisionListDisplay(name, scores) {
  addScoreRow('subDivNameDiv', 'subDivScore', name, scores);
}
