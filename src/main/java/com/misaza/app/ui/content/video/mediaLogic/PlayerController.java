/*
 * Wraps an ExoPlayer that plays one progressive HTTP URL in a given PlayerView. setupAndPlay must
 * run before any other control method, because it creates the player that those methods use. The
 * controller listens to its own player, and when playback ends it either restarts from the start
 * or pauses at position 0, depending on the repeat flag. release() stops and frees the player.
 */
package com.misaza.app.ui.content.video.mediaLogic;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

public class PlayerController implements Player.Listener {
    private Context context;
    private ExoPlayer player;
    /**
     * The repeat flag is only read when playback reaches the end, so changing it during playback
     * affects the next ending.
     */
    private boolean repeat = false;

    /**
     * Playback starts again from the beginning without waiting for a new prepare.
     */
    private void replay() {
        player.setPlayWhenReady(true);
        player.seekTo(0);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    /**
     * After this, the player is paused at the beginning, so a later resume() plays from the start.
     */
    public void pauseAndRewind() {
        player.setPlayWhenReady(false);
        player.seekTo(0);
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    /**
     * Each call builds a new player and replaces the field. A player set up earlier is not
     * released here. This method does not set playWhenReady, so playback begins once resume() or
     * the view's own controls set it.
     */
    public void setupAndPlay(final PlayerView playerView, String url) {
        this.context = playerView.getContext();

        new DefaultRenderersFactory(context);
        new DefaultBandwidthMeter.Builder(context).build();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        new DefaultTrackSelector(context, trackSelectionFactory);
        player = new ExoPlayer.Builder(context).build();
        // 设置控制器的视图
        playerView.setPlayer(player);
        // The URL is read as one progressive stream over HTTP, not as an adaptive manifest.
        player.setMediaSource(new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory()).createMediaSource(MediaItem.fromUri(Uri.parse(url))));
        player.prepare();
        // Registering this object is what makes onPlaybackStateChanged handle the end of playback.
        player.addListener(this);
    }

    public void setSpeed(float speed) {
        player.setPlaybackSpeed(speed);
    }

    public void resume() {
        player.setPlayWhenReady(true);
    }

    /**
     * The player is stopped and released before its listener is removed. Calling this before
     * setupAndPlay would dereference a null player.
     */
    public void release() {
        player.stop();
        player.release();
        player.removeListener(this);
    }

    public int getPlaybackState() {
        Player currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.getPlaybackState();
        }
        // -1 means no player exists yet. It cannot be confused with ExoPlayer's own states, which
        // run from 1 to 4.
        return -1;
    }

    public interface PlayerCallback {

        void onSizeChanged(int width, int height);

        void onPlaybackChanged(int state, int status);

        void onPlayFinished();
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // state 4: playback reached the end of the media; repeat plays it again from the start
        if (playbackState == Player.STATE_ENDED) {
            if (repeat) {
                replay();
            } else {
                // Without repeat, the player stays paused at position 0, ready to play again.
                pauseAndRewind();
            }
        }
    }

    /**
     * These overrides do nothing. Only the playback state change above affects behavior.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters metadata) {

    }

    @Override
    public void onIsPlayingChanged(boolean playing) {

    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {

    }
}
