/*
 * Logs in a user who is given the default referrer, attaches a NewestMineFragment to a TextAty and
 * waits for the ShowRecommedPeopleDialog the fragment shows for that user. The dialog's text must
 * be filled from the server reply. Tapping cancel must close the dialog and start
 * ModifyRecommedActivity.
 */
package com.ixrodex.yxsh.dialog;

import static com.ixrodex.yxsh.LoginSteps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrodex.cloudcity.AppTestCase;
import com.ixrodex.cloudcity.R;
import com.ixrodex.yxsh.LoginSteps;
import com.ixrodex.yxsh.TextAty;
import com.ixrodex.yxsh.activity.ModifyRecommedActivity;
import com.ixrodex.yxsh.fragment.NewestMineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ShowRecommedPeopleDialogTest extends AppTestCase {

    @Test
    public void userWithTheDefaultReferrerIsAskedAndCancelOpensTheChange() {
        // a first login without referrer gets the default one
        LoginSteps.login("13900000501");
        TextAty host = Robolectric.buildActivity(TextAty.class).setup().get();
        Fragment mine = NewestMineFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its view is built and its requests are
        // sent before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // The dialog appears only after the fragment's request returns, so the latest dialog is
        // polled until it has this type; other dialogs shown earlier do not satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowRecommedPeopleDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the server's question (up_text)
        assertFalse(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().isEmpty());

        // On this dialog cancel leads on to changing the referrer, not just closing.
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertEquals(ModifyRecommedActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
