package com.misaza.app.ui.content.video.mediaLogic;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.b3;
import com.google.android.exoplayer2.c3;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.source.p1_2;
import com.google.android.exoplayer2.source.w0_2;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.trackselection.a_2;
import com.google.android.exoplayer2.trackselection.f_2;
import com.google.android.exoplayer2.trackselection.p_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.u_2;
import com.google.android.exoplayer2.upstream.x_2;

public class PlayerController implements c3.f_2 {
    private Context context;
    private t_2 player;
    private boolean repeat = false;

    private void replay() {
        player.W0(true);
        player.seekTo(0);
    }

    public void pause() {
        player.W0(false);
    }

    public void pauseAndRewind() {
        player.W0(false);
        player.seekTo(0);
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setupAndPlay(final PlayerView playerView, String url) {
        this.context = playerView.getContext();

        new n_2(context);
        new u_2.b_2(context).a();
        a_2.b_2 trackSelectionFactory = new a_2.b_2();
        new f_2(trackSelectionFactory);
        player = new t_2.c_2(context).x();
        // 设置控制器的视图
        playerView.setPlayer(player);
        player.B1(new w0_2.b_2(new x_2.b_2()).h(Uri.parse(url)));
        player.x0(this);
    }

    public void setSpeed(float speed) {
        player.e(speed);
    }

    public void resume() {
        player.W0(true);
    }

    public void release() {
        player.stop();
        player.release();
        player.O0(this);
    }

    public int getPlaybackState() {
        c3 currentPlayer = player;
        if (currentPlayer != null) {
            return currentPlayer.getPlaybackState();
        }
        return -1;
    }

    public interface PlayerCallback {

        void onSizeChanged(int width, int height);

        void onPlaybackChanged(int state, int status);

        void onPlayFinished();
    }

    @Override
    public void S(boolean playWhenReady, int playbackState) {
        // state 4: playback reached the end of the media
        if (playbackState == 4) {
            if (repeat) {
                pauseAndRewind();
            } else {
                replay();
            }
        }
    }

    @Override
    public void z(int repeatMode) {

    }

    @Override
    public void H() {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void j0(p1_2 trackGroups, p_2 trackSelections) {

    }

    @Override
    public void b(b3 metadata) {

    }

    @Override
    public void l(boolean playing) {

    }

    @Override
    public void y(boolean isLoading) {

    }
}
