// Puts the cursor in the first text field of the page.
window.onload = function() {
  var veld = document.querySelector("input[type=text]");
  if (veld) {
    veld.focus();
  }
};
