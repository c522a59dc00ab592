package unnamed;

/** Stand-in for the PIN lock library's listener of com.andrognito.pinlockview.PinLockView. */
public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
