/*
 * Provides a description lookup for player notifications that ignores the adapter and the player
 * and always returns null.
 */
package notification;

import androidx.annotation.Nullable;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerNotificationManager;

public final class NotificationDescriptions {

  @Nullable
  public static CharSequence getNotificationDescription(
      PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
    return null;
  }
}
