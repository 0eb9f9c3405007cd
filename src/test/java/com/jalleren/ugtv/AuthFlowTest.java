/*
 * Robolectric tests of the sign-in screens: the start screen routes an email to login or sign up,
 * sign up creates an account and opens the channel screen, login signs in or moves on to reset,
 * and reset sends the reset mail. Each test opens a screen with an email in the "email_exra"
 * extra, types into its fields, clicks, idles the main looper, then checks the next started
 * activity, field errors, toasts and the progress dialog. Accounts made through FirebaseAuth stay
 * for the whole JVM, so knownAccount makes sure the fixed account exists and signs out before each
 * test, and new accounts use emails that are never reused.
 */
package com.jalleren.ugtv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import s6.m3_2;

/** Start screen, sign up, login and password reset through the sign-in stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthFlowTest {

    /**
     * Lower case and trimmed; the start test types it in mixed case with spaces and expects this
     * exact form forwarded.
     */
    private static final String KNOWN = "known.tauth@example.com";
    private static final String PASSWORD = "secret1";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counter added to each new email so two made within one nanosecond still differ.
     */
    private int fresh;

    @Before
    public void knownAccount() {
        // Accounts live as long as the JVM: make sure the known one exists (a second creation fails harmlessly).
        FirebaseAuth.getInstance().e.a(new m3_2(KNOWN, PASSWORD, null));
        // Signed out so each test begins with no current user.
        FirebaseAuth.getInstance().signOut();
        // Runs the queued work of the setup before the test starts.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so callbacks, toasts and started activities
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String newEmail() {
        return "new" + System.nanoTime() + "." + (fresh++) + "@example.com";
    }

    private static <T extends Activity> T open(Class<T> type, String email) {
        // A null email simply leaves the screen's email field as it starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("email_exra", email);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Every click is followed by an idle so its results can be checked right away.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private Intent next(Class<?> expected) {
        // Fails with a null pointer if no activity was started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Null when the field has no error set.
        return error == null ? null : error.toString();
    }

    private void assertFailed(String... toasts) {
        assertNull(shadowOf(app).getNextStartedActivity());
        // The count must match exactly, so an extra toast fails the test too.
        assertEquals(toasts.length, ShadowToast.shownToastCount());
        for (String toast : toasts) {
            assertTrue(toast, ShadowToast.showedToast(toast));
        }
    }

    @Test
    public void startScreenSendsKnownEmailToLoginAndNewToSignUp() {
        StartActivity start = open(StartActivity.class, null);
        // Mixed case and spaces still route to login.
        type(start, R.id.startEmail, "  Known.TAuth@Example.COM ");
        click(start, R.id.start_button);
        assertEquals(KNOWN, next(LoginActivity.class).getStringExtra("email_exra"));
        // The start screen finishes after routing.
        assertTrue(start.isFinishing());

        String email = newEmail();
        // A second start screen is opened because the first is finishing.
        start = open(StartActivity.class, null);
        type(start, R.id.startEmail, email);
        click(start, R.id.start_button);
        assertEquals(email, next(SignUpActivity.class).getStringExtra("email_exra"));
    }

    @Test
    public void startScreenShowsFieldErrorForInvalidEmail() {
        StartActivity start = open(StartActivity.class, null);
        // No domain after the @, so the email fails the format check and nothing starts.
        type(start, R.id.startEmail, "known.tauth@");
        click(start, R.id.start_button);
        assertEquals("Email is not in correct format", error(start, R.id.startEmail));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void signUpCreatesAccountAndOpensChannels() {
        String email = newEmail();
        SignUpActivity signUp = open(SignUpActivity.class, email);
        assertEquals(email, ((EditText) signUp.findViewById(R.id.signUpEmail)).getText().toString());
        // The terms link opens the terms page in a VIEW intent.
        click(signUp, R.id.txtTOSLink);
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://www.developer.example/p/ep-live-tv-terms.html", terms.getDataString());

        type(signUp, R.id.password_input, PASSWORD);
        type(signUp, R.id.password_confirm, PASSWORD);
        click(signUp, R.id.signUpBtn);
        next(ChoiceActivity.class);
        assertEquals("Sign Up Successful!", ShadowToast.getTextOfLatestToast());
        // The current user holds the signed-up email.
        assertEquals(email, FirebaseAuth.getInstance().currentUser);
        assertTrue(signUp.isFinishing());
    }

    @Test
    public void signUpChecksFormatLengthAndMatchInOrder() {
        // A bad email and a five-character password: only the email error is set, so checks stop
        // at the first failure.
        SignUpActivity signUp = open(SignUpActivity.class, "not-an-email");
        type(signUp, R.id.password_input, "12345");
        click(signUp, R.id.signUpBtn);
        assertEquals("Email Address not in correct format", error(signUp, R.id.signUpEmail));
        assertNull(error(signUp, R.id.password_input));

        type(signUp, R.id.signUpEmail, newEmail());
        click(signUp, R.id.signUpBtn);
        // With a valid email the length check runs next.
        assertEquals("Password must be atleast 6 characters", error(signUp, R.id.password_input));

        type(signUp, R.id.password_input, PASSWORD);
        // Matching length but a different confirmation fails only the match check.
        type(signUp, R.id.password_confirm, PASSWORD + "x");
        click(signUp, R.id.signUpBtn);
        assertEquals("Passwords do not match", error(signUp, R.id.password_confirm));
        assertNull(shadowOf(app).getNextStartedActivity());
        // No dialog, so validation fails before any progress dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signUpWithTakenEmailShowsBothFailureToasts() {
        SignUpActivity signUp = open(SignUpActivity.class, KNOWN);
        type(signUp, R.id.password_input, PASSWORD);
        type(signUp, R.id.password_confirm, PASSWORD);
        click(signUp, R.id.signUpBtn);
        // A taken email gives a general failure toast followed by the error's own message.
        assertFailed("An Error Occured", "The email address is already in use by another account.");
        // The progress dialog shown during the attempt is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginSignsInAndForgotPasswordOpensReset() {
        LoginActivity login = open(LoginActivity.class, KNOWN);
        type(login, R.id.password_input, PASSWORD);
        click(login, R.id.login_button);
        next(ChoiceActivity.class);
        assertEquals("Login Successful!", ShadowToast.getTextOfLatestToast());
        assertEquals(KNOWN, FirebaseAuth.getInstance().currentUser);

        // Reopened because the first login screen finishes after success.
        login = open(LoginActivity.class, KNOWN);
        click(login, R.id.txtForgotPassword);
        assertEquals(KNOWN, next(ResetPasswordActivity.class).getStringExtra("email_exra"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginChecksFieldsAndReportsWrongPassword() {
        // No domain, so the email check fails first.
        LoginActivity login = open(LoginActivity.class, "known.tauth");
        type(login, R.id.password_input, PASSWORD);
        click(login, R.id.login_button);
        assertEquals("Email Address not in correct format", error(login, R.id.loginEmail));

        type(login, R.id.loginEmail, KNOWN);
        type(login, R.id.password_input, "12345");
        click(login, R.id.login_button);
        assertEquals("Password must be atleast 6 characters", error(login, R.id.password_input));
        assertNull(ShadowDialog.getLatestDialog());

        type(login, R.id.password_input, PASSWORD + "x");
        click(login, R.id.login_button);
        // A wrong password fails the sign in with both toasts and starts nothing.
        assertFailed("An Error Occured", "The password is invalid or the user does not have a password.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed login leaves no current user.
        assertNull(FirebaseAuth.getInstance().currentUser);
    }

    @Test
    public void resetMailShowsNoticeThenOpensLogin() {
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, KNOWN);
        type(reset, R.id.resetEmail, KNOWN);
        click(reset, R.id.reset_button);
        // A successful reset shows a notice dialog before moving on.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AlertDialog && notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Login opens only after the notice's button is pressed.
        next(LoginActivity.class);
        assertTrue(reset.isFinishing());
    }

    @Test
    public void resetChecksEmailAndReportsUnknownAccount() {
        // Opened without an email, which the test then types.
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, null);
        type(reset, R.id.resetEmail, "known.tauth@example");
        click(reset, R.id.reset_button);
        assertEquals("Email not in correct format", error(reset, R.id.resetEmail));
        // No dialog is shown when the format check fails.
        assertNull(ShadowDialog.getLatestDialog());

        type(reset, R.id.resetEmail, newEmail());
        click(reset, R.id.reset_button);
        // An unknown account gives a failure toast with the error's own message; this screen
        // spells its general toast in lower case.
        assertFailed("An error occured",
                "There is no user record corresponding to this identifier. The user may have been deleted.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
