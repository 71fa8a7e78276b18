/*
 * Immutable form state for a login and registration screen. It holds text inputs, the login type,
 * mode and visibility flags, loading and SMS-sending flags with a countdown, per-field error
 * messages, a general error message and an optional sign-in Intent. The five input strings and
 * loginType are checked non-null in both the constructor and copy$default, while the error strings
 * and the Intent may be null. Changes are made by building a new state with copy$default from an
 * old one and a bit mask. equals, hashCode and toString each cover all eighteen fields.
 */
package app.viewmodel.coroutines;

import android.content.Intent;
import app.chart2.IntHashing;
import app.debug.ui.ComposeScreensKt;
import helpers.ComposeHelpersExtra;

public final class LoginUiState {
    public final String confirmPassword;
    public final String confirmPasswordError;
    /**
     * The only int field. It is stored unchecked, so any value, including a negative one, is
     * accepted.
     */
    public final int countDown;
    public final String errorMessage;
    /**
     * May be null and is never checked. equals uses equalsNullSafe for it, and hashCode adds 0
     * when it is null.
     */
    public final Intent googleSignInIntent;
    public final boolean isLoading;
    public final boolean isLoginSuccess;
    public final boolean isRegisterMode;
    public final boolean isSendingCode;
    public final String password;
    public final String passwordError;
    public final boolean passwordVisible;
    public final String phoneNumber;
    public final String phoneNumberError;
    public final String smsCode;
    public final String smsCodeError;
    public final String nickname;
    /**
     * Must be non-null. equals compares it with != (reference identity), unlike the string fields,
     * which go through equalsNullSafe.
     */
    public final LoginType loginType;

    /**
     * Each of the six required arguments is checked with ComposeScreensKt.checkParameterNotNull
     * before any field is assigned. The five error strings and the Intent are stored even when
     * null.
     */
    public LoginUiState(String phoneNumber, String password, String confirmPassword, String smsCode, String nickname, LoginType loginType, boolean isRegisterMode, boolean passwordVisible, boolean isLoading, boolean isSendingCode, int countDown, boolean isLoginSuccess, String phoneNumberError, String passwordError, String confirmPasswordError, String smsCodeError, String errorMessage, Intent googleSignInIntent) {
        ComposeScreensKt.checkParameterNotNull(phoneNumber, "phoneNumber");
        ComposeScreensKt.checkParameterNotNull(password, "password");
        ComposeScreensKt.checkParameterNotNull(confirmPassword, "confirmPassword");
        ComposeScreensKt.checkParameterNotNull(smsCode, "smsCode");
        ComposeScreensKt.checkParameterNotNull(nickname, "nickname");
        ComposeScreensKt.checkParameterNotNull(loginType, "loginType");
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.smsCode = smsCode;
        this.nickname = nickname;
        this.loginType = loginType;
        this.isRegisterMode = isRegisterMode;
        this.passwordVisible = passwordVisible;
        this.isLoading = isLoading;
        this.isSendingCode = isSendingCode;
        this.countDown = countDown;
        this.isLoginSuccess = isLoginSuccess;
        this.phoneNumberError = phoneNumberError;
        this.passwordError = passwordError;
        this.confirmPasswordError = confirmPasswordError;
        this.smsCodeError = smsCodeError;
        this.errorMessage = errorMessage;
        this.googleSignInIntent = googleSignInIntent;
    }

    // A set bit in mask keeps the current value of the matching field; the sign-in intent is otherwise cleared.
    public static LoginUiState copy$default(LoginUiState state, String phoneNumber, String password, String confirmPassword, String smsCode, String nickname, LoginType loginType, boolean isRegisterMode, boolean passwordVisible, boolean isLoading, boolean isSendingCode, int countDown, boolean isLoginSuccess, String phoneNumberError, String passwordError, String confirmPasswordError, String smsCodeError, String errorMessage, int mask) {
        // Bit values run from 1 to 131072, one per field in constructor order. To change only
        // isLoading, pass isLoading true and mask 261887, which sets all eighteen bits but 256;
        // every other field then comes from state. With mask 0, all seventeen arguments are used
        // and the Intent becomes null.
        String newPhoneNumber = (mask & 1) != 0 ? state.phoneNumber : phoneNumber;
        String newPassword = (mask & 2) != 0 ? state.password : password;
        String newConfirmPassword = (mask & 4) != 0 ? state.confirmPassword : confirmPassword;
        String newSmsCode = (mask & 8) != 0 ? state.smsCode : smsCode;
        String newNickname = (mask & 16) != 0 ? state.nickname : nickname;
        LoginType newLoginType = (mask & 32) != 0 ? state.loginType : loginType;
        // The checks run on the resolved values because an argument chosen over the old field,
        // when its bit is clear, may be null. Values kept from state already passed the
        // constructor's check.
        ComposeScreensKt.checkParameterNotNull(newPhoneNumber, "phoneNumber");
        ComposeScreensKt.checkParameterNotNull(newPassword, "password");
        ComposeScreensKt.checkParameterNotNull(newConfirmPassword, "confirmPassword");
        ComposeScreensKt.checkParameterNotNull(newSmsCode, "smsCode");
        ComposeScreensKt.checkParameterNotNull(newNickname, "nickname");
        ComposeScreensKt.checkParameterNotNull(newLoginType, "loginType");
        // Argument order matches the constructor. The remaining twelve fields are resolved inline
        // by the same bit test as the six above.
        return new LoginUiState(newPhoneNumber, newPassword, newConfirmPassword, newSmsCode, newNickname, newLoginType, (mask & 64) != 0 ? state.isRegisterMode : isRegisterMode, (mask & 128) != 0 ? state.passwordVisible : passwordVisible, (mask & 256) != 0 ? state.isLoading : isLoading, (mask & 512) != 0 ? state.isSendingCode : isSendingCode, (mask & 1024) != 0 ? state.countDown : countDown, (mask & 2048) != 0 ? state.isLoginSuccess : isLoginSuccess, (mask & 4096) != 0 ? state.phoneNumberError : phoneNumberError, (mask & 8192) != 0 ? state.passwordError : passwordError, (mask & 16384) != 0 ? state.confirmPasswordError : confirmPasswordError, (mask & 32768) != 0 ? state.smsCodeError : smsCodeError, (mask & 65536) != 0 ? state.errorMessage : errorMessage, (mask & 131072) != 0 ? state.googleSignInIntent : null);
    }

    /**
     * Strings and the Intent are compared with equalsNullSafe, loginType by reference, and the
     * flags and countDown with ==. The || chain returns false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUiState)) {
            return false;
        }
        LoginUiState loginUiState = (LoginUiState) obj;
        if (!ComposeScreensKt.equalsNullSafe(this.phoneNumber, loginUiState.phoneNumber) || !ComposeScreensKt.equalsNullSafe(this.password, loginUiState.password) || !ComposeScreensKt.equalsNullSafe(this.confirmPassword, loginUiState.confirmPassword) || !ComposeScreensKt.equalsNullSafe(this.smsCode, loginUiState.smsCode) || !ComposeScreensKt.equalsNullSafe(this.nickname, loginUiState.nickname) || this.loginType != loginUiState.loginType || this.isRegisterMode != loginUiState.isRegisterMode || this.passwordVisible != loginUiState.passwordVisible || this.isLoading != loginUiState.isLoading || this.isSendingCode != loginUiState.isSendingCode || this.countDown != loginUiState.countDown || this.isLoginSuccess != loginUiState.isLoginSuccess || !ComposeScreensKt.equalsNullSafe(this.phoneNumberError, loginUiState.phoneNumberError) || !ComposeScreensKt.equalsNullSafe(this.passwordError, loginUiState.passwordError) || !ComposeScreensKt.equalsNullSafe(this.confirmPasswordError, loginUiState.confirmPasswordError) || !ComposeScreensKt.equalsNullSafe(this.smsCodeError, loginUiState.smsCodeError) || !ComposeScreensKt.equalsNullSafe(this.errorMessage, loginUiState.errorMessage) || !ComposeScreensKt.equalsNullSafe(this.googleSignInIntent, loginUiState.googleSignInIntent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds phoneNumber, password, confirmPassword, smsCode, nickname and loginType with
        // multiplier 31, then the four flags, countDown and isLoginSuccess through the helper
        // combiners. The direct hashCode() calls rely on the constructor's non-null guarantee for
        // those six fields.
        int combineBooleanHash = ComposeHelpersExtra.combineBooleanHash(this.isLoginSuccess, IntHashing.combineIntHash(this.countDown, ComposeHelpersExtra.combineBooleanHash(this.isSendingCode, ComposeHelpersExtra.combineBooleanHash(this.isLoading, ComposeHelpersExtra.combineBooleanHash(this.passwordVisible, ComposeHelpersExtra.combineBooleanHash(this.isRegisterMode, (this.loginType.hashCode() + 31 * (this.nickname.hashCode() + 31 * (this.smsCode.hashCode() + 31 * (this.confirmPassword.hashCode() + 31 * (this.password.hashCode() + this.phoneNumber.hashCode() * 31))))) * 31, 31), 31), 31), 31), 31), 31);
        String str = this.phoneNumberError;
        // Each nullable string adds 0 when null, and the running total is multiplied by 31 before
        // the next field.
        int hashCode = (combineBooleanHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.passwordError;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.confirmPasswordError;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.smsCodeError;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.errorMessage;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Intent intent = this.googleSignInIntent;
        // The Intent is added last without a multiply, so it enters the final value with weight 1.
        return hashCode5 + (intent != null ? intent.hashCode() : 0);
    }

    /**
     * Copies every field to a local, then appends them in constructor order as name=value pairs
     * separated by ", ", ending with ")". A state with no Intent ends with
     * googleSignInIntent=null).
     */
    @Override
    public final String toString() {
        String phoneNumber = this.phoneNumber;
        String password = this.password;
        String confirmPassword = this.confirmPassword;
        String smsCode = this.smsCode;
        String nickname = this.nickname;
        LoginType loginType = this.loginType;
        boolean isRegisterMode = this.isRegisterMode;
        boolean passwordVisible = this.passwordVisible;
        boolean isLoading = this.isLoading;
        boolean isSendingCode = this.isSendingCode;
        int countDown = this.countDown;
        boolean isLoginSuccess = this.isLoginSuccess;
        String phoneNumberError = this.phoneNumberError;
        String passwordError = this.passwordError;
        String confirmPasswordError = this.confirmPasswordError;
        String smsCodeError = this.smsCodeError;
        String errorMessage = this.errorMessage;
        Intent intent = this.googleSignInIntent;
        StringBuilder sb = new StringBuilder("LoginUiState(phoneNumber=");
        sb.append(phoneNumber);
        sb.append(", password=");
        sb.append(password);
        sb.append(", confirmPassword=");
        sb.append(confirmPassword);
        sb.append(", smsCode=");
        sb.append(smsCode);
        sb.append(", nickname=");
        sb.append(nickname);
        sb.append(", loginType=");
        sb.append(loginType);
        sb.append(", isRegisterMode=");
        sb.append(isRegisterMode);
        sb.append(", passwordVisible=");
        sb.append(passwordVisible);
        sb.append(", isLoading=");
        sb.append(isLoading);
        sb.append(", isSendingCode=");
        sb.append(isSendingCode);
        sb.append(", countDown=");
        sb.append(countDown);
        sb.append(", isLoginSuccess=");
        sb.append(isLoginSuccess);
        sb.append(", phoneNumberError=");
        sb.append(phoneNumberError);
        sb.append(", passwordError=");
        sb.append(passwordError);
        sb.append(", confirmPasswordError=");
        sb.append(confirmPasswordError);
        sb.append(", smsCodeError=");
        sb.append(smsCodeError);
        sb.append(", errorMessage=");
        sb.append(errorMessage);
        sb.append(", googleSignInIntent=");
        sb.append(intent);
        sb.append(")");
        return sb.toString();
    }
}
