// Helpers injected into the card-binding page after every load (AddCardWebFragment.onPageFinished).
// The page talks to the app through the "appInterface" JavaScript bridge.
function scanCard() {
    if (window.appInterface) {
        window.appInterface.postMessage("scan");
    }
}

function getScannedCardNumber() {
    if (window.appInterface) {
        return window.appInterface.getResult();
    }
    return "";
}

window.scanCard = scanCard;
window.getScannedCardNumber = getScannedCardNumber;
