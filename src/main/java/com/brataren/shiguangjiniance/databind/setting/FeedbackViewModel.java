package com.brataren.shiguangjiniance.databind.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

/**
 * Feedback text and the list position of the chosen category.
 */
public class FeedbackViewModel extends ViewModel {
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableInt selectIndex = new ObservableInt();

    /**
     * A feedback category: the type code sent to the server and its label.
     */
    public static class FeedbackBean {
        private String type;
        private String title;

        public FeedbackBean(String type, String title) {
            this.type = type;
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
