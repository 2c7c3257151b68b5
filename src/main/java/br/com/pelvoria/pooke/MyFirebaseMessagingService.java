package br.com.pelvoria.pooke;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import br.com.appaguafacilcore.utils.ApplicationContext;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    String TAG = "Script";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        remoteMessage.getFrom();


        System.out.println("Notificação Enviada");

        // Only messages with a notification payload are shown; data-only messages are ignored.
        if (remoteMessage.getNotification() != null) {
            String messageBody = remoteMessage.getNotification().getBody();
            String notificationTitle = remoteMessage.getNotification().getTitle();

            showNotification(messageBody, notificationTitle);
        }
    }

    private void showNotification(String messageBody, String title) {
        // Relies on MainActivity.onCreate having stored the activity in this process.
        Context context= ApplicationContext.getInstance().getActivityPrincipal();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Activity principal do pacote configurado
        Class<?> c = null;
        try {
            // The class name is built from packg, which is set after the configuration loads. If
            // the lookup fails, c stays null.
            c = Class.forName(ApplicationContext.getInstance().getPackg()+".MainActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        Intent notifyIntent = new Intent(context, c);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so all
        // notifications share one live intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String titulo=title;

        // A missing or empty title gets a fixed default; the body is passed as is.
        if(titulo==null || titulo.isEmpty()){
            titulo="Cliente Fiel";
        }

        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(titulo)
                .setContentText(messageBody)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.logo))
                .setSound(defaultSoundUri)
                .setVibrate(new long[]{1000})
                .addAction(-1, "Ver no aplicativo", pendingIntent)
                .setLights(Color.BLUE, 3000, 3000)
                .build();
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // A random id gives each notification its own slot instead of replacing the last one.
        mNotificationManager.notify(new Random().nextInt(), notification);

    }

}
