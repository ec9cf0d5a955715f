/*
 * Holds the mobile number and verification code typed on a login screen as observable strings,
 * both null until set.
 */
package com.brataren.shiguangjiniance.databind.main;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {
    public final ObservableField<String> mobile = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
}
