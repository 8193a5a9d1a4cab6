/*
 * Opens a mail compose screen in the app that handles mailto links, filled with recipients,
 * subject and body; send only forwards to sendEmail.
 */
package com.zennora.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Composes a mail in the user's mail app. Throws ActivityNotFoundException when no app can send
 * it.
 */
public final class EmailSender {
    private EmailSender() {
    }

    public static void send(Context context, String[] to, String subject, String body) {
        sendEmail(context, to, subject, body);
    }

    public static void sendEmail(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checked first, so when no app can handle mail the caller gets an
        // ActivityNotFoundException with a plain message.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new ActivityNotFoundException("No app can send mail");
        }
        context.startActivity(intent);
    }
}
