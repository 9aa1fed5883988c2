/*
 * Parcelable creator that rebuilds a view's saved state from a parcel and allocates typed arrays
 * for the framework.
 */
package app.cleaner;

import android.os.Parcel;
import android.os.Parcelable;

public class SavedStateCreator implements Parcelable.Creator<BottomLottieView.SavedState> {
    @Override
    public BottomLottieView.SavedState createFromParcel(Parcel parcel) {
        // The SavedState constructor must read fields in the order they were written.
        return new BottomLottieView.SavedState(parcel, null);
    }

    @Override
    public BottomLottieView.SavedState[] newArray(int size) {
        return new BottomLottieView.SavedState[size];
    }
}
