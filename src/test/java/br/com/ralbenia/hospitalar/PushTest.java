/*
 * Starts MyFirebaseMessagingService with a messaging-event intent, as a delivered data message
 * would, and checks the state it updates: PushHelper.mPushs, the notification posted under
 * Globals.mLastPushNotificationId, and the LoginActivity intent behind a tap. mPushs, the counter
 * and IsListeningPush are static fields, so tests clear or set them directly before a message
 * arrives.
 */
package br.com.ralbenia.hospitalar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import br.com.ralbenia.hospitalar.entity.PushEntity;
import br.com.ralbenia.hospitalar.helpers.Globals;
import br.com.ralbenia.hospitalar.helpers.MyFirebaseMessagingService;
import br.com.ralbenia.hospitalar.helpers.PushHelper;

/** A data message delivered by the push service: kept, notified, and shown when tapped. */
public class PushTest extends AppTestBase {

    private static NotificationManager notificacoes() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The payload travels as Message, Tag and optional Title extras on an ACTION_MESSAGING_EVENT
     * intent, and startCommand passes it to the service's onStartCommand.
     */
    private void receber(String titulo, String mensagem) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("Message", mensagem).putExtra("Tag", "consulta");
        // A null title leaves the extra out, which brings in the fallback title.
        if (titulo != null) {
            intent.putExtra("Title", titulo);
        }
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessageIsKeptNotifiedAndShownByTheLoginScreenWhenTapped() {
        // The list is cleared so that its last element is this test's message.
        PushHelper.mPushs.clear();
        receber("Consulta confirmada", "Sua consulta de amanhã está confirmada.");

        PushEntity salvo = PushHelper.mPushs.get(PushHelper.mPushs.size() - 1);
        assertEquals("Sua consulta de amanhã está confirmada.", salvo.message);
        // The notification is looked up by the id the service last stored in Globals.
        Notification notificacao = shadowOf(notificacoes()).getNotification(Globals.mLastPushNotificationId);
        assertNotNull(notificacao);
        assertEquals("Consulta confirmada", shadowOf(notificacao).getContentTitle().toString());

        // The pending intent's saved Intent shows that a tap opens LoginActivity; starting
        // LoginActivity with that intent must show the message in a dialog.
        Intent aoTocar = shadowOf(notificacao.contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), aoTocar.getComponent().getClassName());
        iniciar(LoginActivity.class, aoTocar);
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertNotNull(comTexto(dialogo.getWindow().getDecorView(), "Sua consulta de amanhã está confirmada."));
    }

    @Test
    public void theTitleFallsBackToTheAppNameAndNothingIsNotifiedWhileTheAppListens() {
        receber(null, "Novo resultado de exame disponível.");
        Notification notificacao = shadowOf(notificacoes()).getNotification(Globals.mLastPushNotificationId);
        assertEquals("Hospitalar", shadowOf(notificacao).getContentTitle().toString());

        // While the app is listening, the notification count stays the same, but the message is
        // still appended to mPushs.
        Globals.IsListeningPush = true;
        int antes = shadowOf(notificacoes()).size();
        receber("Lembrete", "Sua consulta é amanhã.");
        assertEquals(antes, shadowOf(notificacoes()).size());
        assertEquals("Sua consulta é amanhã.", PushHelper.mPushs.get(PushHelper.mPushs.size() - 1).message);
    }

    @Test
    public void theNotificationIdCounterWrapsToOne() {
        Globals globals = (Globals) RuntimeEnvironment.getApplication();
        // With the counter at Integer.MAX_VALUE and savePrefs called, the next id wraps to 1
        // instead of overflowing to a negative value, then counts on to 2.
        Globals.mLastPushNotificationId = Integer.MAX_VALUE;
        globals.savePrefs();

        receber("Aviso", "Mensagem.");
        assertEquals(1, Globals.mLastPushNotificationId);
        receber("Aviso", "Outra mensagem.");
        assertEquals(2, Globals.mLastPushNotificationId);
    }
}
