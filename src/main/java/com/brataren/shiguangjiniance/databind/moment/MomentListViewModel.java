/*
 * Holds the state of a paged moment list: a loading flag, the current page number and a blur flag,
 * all observable so bound views follow changes.
 */
package com.brataren.shiguangjiniance.databind.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MomentListViewModel extends ViewModel {
    public final ObservableBoolean isLoading = new ObservableBoolean();
    public final ObservableInt page = new ObservableInt();
    public final ObservableBoolean isBlur = new ObservableBoolean();

    public MomentListViewModel() {
        // Paging starts at 1, so the first request asks for page 1, not 0. isBlur starts true,
        // while isLoading keeps its default of false.
        page.set(1);
        isBlur.set(true);
    }


}
