// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry: a picked photo.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picked picture: its Uri, a readable file path holding it, its name, MIME type, size and pixel size. */
public class Photo implements Parcelable {

    public String name;
    public Uri uri;
    public String path;
    public String type;
    public long size;
    public int width;
    public int height;

    public Photo(String name, Uri uri, String path, String type, long size, int width, int height) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.type = type;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    protected Photo(Parcel in) {
        name = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        type = in.readString();
        size = in.readLong();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(size);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    @Override
    public String toString() {
        return "Photo{name=" + name + ", uri=" + uri + ", path=" + path + "}";
    }
}
