package com.brataren.shiguangjiniance.databind.moment;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.brataren.shiguangjiniance.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * State of the add-moment screen: text, place, time and the picked images. content and location
 * start non-empty-safe ("" and the "所在位置" placeholder) because the screen reads them directly.
 */
public class MomentAddViewModel extends ViewModel {
    public final ObservableField<String> content = new ObservableField<>("");
    public final ObservableField<String> location = new ObservableField<>("所在位置");
    public final ObservableBoolean hasLoacte = new ObservableBoolean(false);
    /**
     * A color resource id for the place text.
     */
    public final ObservableInt locateTextColor = new ObservableInt(R.color.white);
    /**
     * Moment time as "yyyy-MM-dd HH:mm", now until the user picks another.
     */
    public final ObservableField<String> timecontent = new ObservableField<>(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    public final ObservableInt count = new ObservableInt(0);
    /**
     * The grid's items. The "+" tile is an item whose close button is hidden.
     */
    public final List<MomentImage> momentImages = new ArrayList<>();

    /**
     * One picked image: its local file, the name it is uploaded under and, after upload, its URL.
     */
    public static class MomentImage {
        private String localPath;
        private String url;
        private String fileName;
        private boolean closeBtnVisible = true;

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public boolean isCloseBtnVisible() {
            return closeBtnVisible;
        }

        public void setCloseBtnVisible(boolean closeBtnVisible) {
            this.closeBtnVisible = closeBtnVisible;
        }
    }
}
