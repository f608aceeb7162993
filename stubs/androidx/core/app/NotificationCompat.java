// Stand-in for androidx.core.app.NotificationCompat (androidx.core is an AAR): the Builder and BigTextStyle
// hand each call on to android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationCompat {

	public abstract static class Style {
		abstract Notification.Style platformStyle();
	}

	public static class BigTextStyle extends Style {
		private final Notification.BigTextStyle style = new Notification.BigTextStyle();

		public BigTextStyle bigText(CharSequence cs) {
			style.bigText(cs);
			return this;
		}

		@Override
		Notification.Style platformStyle() {
			return style;
		}
	}

	public static class Builder {
		private final Notification.Builder builder;

		public Builder(Context context, String channelId) {
			// Notification.Builder's channel constructor exists only from API 26, whereas
			// NotificationCompat's Builder takes a channel ID on older levels too.
			builder = new Notification.Builder(context, channelId);
		}

		public Builder setContentText(CharSequence text) {
			builder.setContentText(text);
			return this;
		}

		public Builder setContentTitle(CharSequence title) {
			builder.setContentTitle(title);
			return this;
		}

		public Builder setSmallIcon(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setLargeIcon(Bitmap icon) {
			builder.setLargeIcon(icon);
			return this;
		}

		public Builder setStyle(Style style) {
			builder.setStyle(style == null ? null : style.platformStyle());
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent) {
			builder.setContentIntent(intent);
			return this;
		}

		public Notification build() {
			return builder.build();
		}
	}
}
