/*
 * Callbacks for a drawn pattern's life: its start, each progress step with the dots so far,
 * completion with the full dot list, and clearing.
 */
package com.brataren.shiguangjiniance.view.patternlock.listener;

import com.brataren.shiguangjiniance.view.patternlock.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {

    void onStarted();

    void onProgress(List<PatternLockView.Dot> progressPattern);

    void onComplete(List<PatternLockView.Dot> pattern);

    void onCleared();
}
