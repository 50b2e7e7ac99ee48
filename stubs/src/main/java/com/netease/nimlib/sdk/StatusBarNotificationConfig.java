// Stand-in for the chat SDK's status bar notification settings. The stand-in shows no
// notifications, so the settings carry nothing beyond being kept.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
