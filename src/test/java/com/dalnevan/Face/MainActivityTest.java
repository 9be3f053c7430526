/*
 * Robolectric records started intents instead of launching them, so each test reads them back with
 * getNextStartedActivity. pick clicks the button and checks the picker intent, and receiveResult
 * feeds a result back as if the picker had answered.
 */
package com.dalnevan.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the picker intent because receiveResult needs it to find the request code it was
     * started with.
     */
    private Intent pick(ShadowActivity shadow, MainActivity activity) {
        Button button = activity.findViewById(R.id.btn_pick);
        assertEquals("Pick a photo", button.getText().toString());
        button.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        return pick;
    }

    @Test
    public void pickedPhotoOpensTheEditor() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // Answers the recorded request, so onActivityResult gets PICK_IMAGE together with the
        // given data Uri.
        shadow.receiveResult(pick(shadow, activity), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The content Uri reaches the editor unchanged, as a string.
        assertEquals("content://media/external/images/media/7", editor.getStringExtra("imageUri"));
    }

    @Test
    public void cancelledPickDoesNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(activity);
        // Cancelled with null data: the check in onActivityResult stops at RESULT_CANCELED before
        // data is read.
        shadow.receiveResult(pick(shadow, activity), Activity.RESULT_CANCELED, null);

        // Null means nothing was started after the picker returned.
        assertNull(shadow.getNextStartedActivity());
    }
}
