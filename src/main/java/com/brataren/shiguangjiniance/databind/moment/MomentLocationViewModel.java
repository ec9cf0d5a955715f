/*
 * Holds the state a location screen binds to: loading and list-visibility flags, both false at
 * first, and a latitude and longitude pair that reads 0.0 until set.
 */
package com.brataren.shiguangjiniance.databind.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.lifecycle.ViewModel;

public class MomentLocationViewModel extends ViewModel {
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableBoolean listVisible = new ObservableBoolean();
    public final ObservableDouble latitude = new ObservableDouble();
    public final ObservableDouble longitude = new ObservableDouble();

}
