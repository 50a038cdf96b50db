package com.misaza.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the signed detail of the given activity when a refresh broadcast arrives.
 */
public class SignedDetailActivity$RefreshSignedDetailReceiver extends BroadcastReceiver
{
  final SignedDetailActivity activity;

  public SignedDetailActivity$RefreshSignedDetailReceiver(SignedDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // This literal must equal SignedDetailActivity.ACTION_REFRESH, or broadcasts are ignored.
    if ("com.misaza.app.refresh".equals(intent.getAction()))
      this.activity.loadData();
  }
}
