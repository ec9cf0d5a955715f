package com.kunminx.common.bridge.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * 不回放旧值的 LiveData：观察者只收到它订阅之后 setValue/postValue 的值，
 * 订阅之前设置的值不会再交给它（getValue 仍可读取当前值）。
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    private int mVersion = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new VersionObserver(observer, mVersion));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new VersionObserver(observer, mVersion));
    }

    @Override
    public void setValue(T value) {
        // postValue ends up here on the main thread too.
        mVersion++;
        super.setValue(value);
    }

    private class VersionObserver implements Observer<T> {
        private final Observer<? super T> mObserver;
        private final int mStartVersion;

        VersionObserver(Observer<? super T> observer, int startVersion) {
            mObserver = observer;
            mStartVersion = startVersion;
        }

        @Override
        public void onChanged(T t) {
            if (mVersion > mStartVersion) {
                mObserver.onChanged(t);
            }
        }
    }
}
