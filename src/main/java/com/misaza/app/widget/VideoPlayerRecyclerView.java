/*
 * A vertical list that owns one ExoPlayer and one PlayerView and moves that view into whichever
 * item should play. When scrolling stops, playVideo picks the target position: the more visible of
 * the first two visible items, or the last item when the list cannot scroll further down. It reads
 * that child's holder from its tag, loads the first file URL of the matching media object and
 * starts playing. The player's state listener shows loading and thumbnail views and inserts the
 * PlayerView into the item container once playback is ready. A PlaybackTimer polls the position to
 * report the end of the video. When the playing child detaches, the view is removed and the
 * position is reset. setMediaObjects must supply the list before playVideo runs, and releasePlayer
 * ends the player's life.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.ALog;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.misaza.app.R;
import com.misaza.app.ui.content.video.PlaybackTimer;
import com.misaza.app.ui.content.video.VideoPlayerItemViewHolder;
import com.misaza.datalibrary.data.entity.FindContentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoPlayerRecyclerView extends RecyclerView {

  private static final String TAG = "VideoPlayerRecyclerView";
  /**
   * Indexed by adapter position; playVideo reads the entry at the chosen target position.
   */
  private ArrayList<FindContentEntity.Result> mediaObjects= new ArrayList<>();

  private int screenWidth = 0;
  private int screenHeight = 0;
  /**
   * Adapter position of the item the player is set up for; -1 means none, which lets any item be
   * picked next.
   */
  private int playPosition = -1;
  private View coverView;
  private View loadingView;
  private ImageView thumbnailView;
  /**
   * True only while playerView sits inside containerLayout; it controls whether the ready state
   * inserts the view and whether detach removes it.
   */
  private boolean playerAttached;

  @Nullable
  private ExoPlayer player;
  private PlayerView playerView;
  private FrameLayout containerLayout;
  private PlaybackTimer progressTimer;
  private View currentItemView;

  private Context appContext;
  private OnVideoPlayProgressListener progressListener;

  public VideoPlayerRecyclerView(@NonNull Context context) {
    super(context);
    initPlayer(context);
  }

  public VideoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initPlayer(context);
  }

  /**
   * Called only from the ready state, so the PlayerView appears in the item only after the first
   * frame can be shown.
   */
  private void showPlayerView() {
    containerLayout.addView(playerView);
    playerAttached = true;
    playerView.requestFocus();
    playerView.setVisibility(VISIBLE);
    playerView.setAlpha(1);
  }

  /**
   * Turns the adapter position into a child index by subtracting the first visible position, for
   * example position 5 with first visible 4 gives child 1. For a child whose top is at y=1200 on a
   * 2000-pixel screen, the second branch returns 800. A negative top takes the first branch and is
   * added to screenWidth. Returns 0 when no child exists at that index.
   */
  private int getVisibleVideoSurfaceHeight(int playPosition) {
    // 先获取第一个可见视图位置
    int firstVisibleItem = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    int at = playPosition - firstVisibleItem;
    Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);
    View child = getChildAt(at);
    if(child == null) {
      return 0;
    }

    int[] location = new int[2];
    child.getLocationInWindow(location);
    if(location[1] < 0) {
      return location[1] + screenWidth;
    }else {
      return screenHeight - location[1];
    }
  }

  /**
   * Screen size is measured once here. The application context is kept for inflating the
   * PlayerView and building data sources, so neither holds the activity.
   */
  private void initPlayer(Context context){
    appContext = context.getApplicationContext();
    Display display = ((WindowManager) getContext()
        .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    screenWidth = size.x;
    screenHeight = size.y;
    // 初始化ExoPlayer的PlayerView
    playerView = (PlayerView) LayoutInflater.from(appContext)
        .inflate(R.layout.layout_playerview_in_recyclerview, null);
    // 设置视频显示比例
    playerView.setResizeMode(1);
    playerView.setBackgroundColor(Color.TRANSPARENT);
    player = new ExoPlayer.Builder(context).build();
    playerView.setPlayer(player);
    addOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 停止滚动时播放视频
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
          // canScrollVertically(1) is false at the bottom of the list, which makes playVideo pick
          // the last item.
          playVideo(!recyclerView.canScrollVertically(1));
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

    addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(@NonNull View view) {

      }

      @Override
      public void onChildViewDetachedFromWindow(@NonNull View view) {
        // Once the playing item scrolls out and is detached, the player view leaves it and
        // playPosition is freed.
        if(currentItemView != null && currentItemView.equals(view)){
          detachPlayerView();
        }
      }
    });

    player.addListener(new Player.Listener() {
      @Override
      public void onPlaybackStateChanged(int state) {
        // The cases are ExoPlayer's idle, buffering, ready and ended states, as the log lines
        // show.
        switch (state){
          case 1:
            if(loadingView != null){
              loadingView.setVisibility(GONE);
            }
            break;
          case 2:
            Log.e(TAG, "onPlayerStateChanged: Buffering video.");
            if(loadingView != null){
              loadingView.setVisibility(VISIBLE);
            }
            if(thumbnailView != null){
              thumbnailView.setVisibility(VISIBLE);
            }
            break;
          case 3:
            Log.e(TAG, "onPlayerStateChanged: Ready to play.");
            if(loadingView != null){
              loadingView.setVisibility(GONE);
            }
            if(thumbnailView != null){
              thumbnailView.setVisibility(GONE);
            }
            // The check keeps the view from being added twice, and a null container after detach
            // keeps it out of an item that has gone.
            if(!playerAttached && containerLayout != null){
              showPlayerView();
            }
            break;
          case 4:
            Log.d(TAG, "onPlayerStateChanged: Video ended.");
            // At the end the player seeks back to the start instead of staying in the ended state.
            player.seekTo(0);
            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * Looks the view up by index in its actual parent, so it works whichever item container
   * currently holds it. It also removes the item's tap-to-toggle listener.
   */
  private void removePlayerView(PlayerView playerView){
    ViewGroup parent = (ViewGroup) playerView.getParent();
    if(parent == null) {
      return;
    }

    // 找到播放器在父视图中的索引
    int index = parent.indexOfChild(playerView);
    if(index >= 0){
      // 如果存在则移除
      parent.removeViewAt(index);
      playerAttached = false;
      currentItemView.setOnClickListener(null);
    }
  }

  private void detachPlayerView(){
    // Removes the player view if attached, then frees playPosition so the same item can be picked
    // again, and drops the container so a later ready state does not attach into it.
    if(playerAttached){
      removePlayerView(playerView);
      playerView.setVisibility(INVISIBLE);
    }
    playPosition = -1;
    containerLayout = null;
  }

  public int getPlayPosition(){
    return playPosition;
  }

  public void pausePlayback(){
    if(player != null){
      player.setPlayWhenReady(false);
    }
  }

  public void setMuted(){
    if(player != null){
      player.setDeviceMuted(true);
    }
  }

  public void resumePlayback(){
    if(player != null){
      player.setPlayWhenReady(true);
    }
  }

  /**
   * Shared by the player view, the item view and the cover of the current item. The cover is shown
   * when isPlaying() returned true and hidden otherwise.
   */
  private final View.OnClickListener playerClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if(player.isPlaying()){
        player.setPlayWhenReady(false);
        coverView.setVisibility(View.VISIBLE);
      }else {
        player.setPlayWhenReady(true);
        coverView.setVisibility(View.GONE);
      }
    }
  };

  public void setMediaObjects(ArrayList<FindContentEntity.Result> mediaObjects){
    this.mediaObjects = mediaObjects;
  }

  public void setVideoPlayProgressListener(OnVideoPlayProgressListener listener){
    progressListener = listener;
  }

  /**
   * Example: with first visible 3 and last visible 5, the end is cut to 4. Item 4 then plays
   * unless item 3 shows more height; a tie goes to the later item. With an empty list the
   * end-of-list branch gives -1.
   */
  public void playVideo(boolean isEnd){
    int targetPosition = 0;
    if(!isEnd){
      int startPosition = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
      int endPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();

      // if there is more than 2 list-items visible, pick the second
      if(endPosition - startPosition > 1){
        endPosition = startPosition + 1;
      }
      if (startPosition < 0 || endPosition < 0) {
        return;
      }

      // if there is more than 1 list-item on the screen
      if (startPosition != endPosition && getVisibleVideoSurfaceHeight(startPosition) > getVisibleVideoSurfaceHeight(endPosition)) {
        targetPosition = startPosition;
      } else {
        targetPosition = endPosition;
      }
    }else {
      targetPosition = mediaObjects.size() - 1;
    }
    ALog.d("playVideo: target position: " + targetPosition);
    // 目标位置的视频已在播放
    if(targetPosition == playPosition){
      return;
    }
    // Set before the child lookups; only the missing-holder case puts it back to -1.
    playPosition = targetPosition;
    if(playerView == null){
      return;
    }
    // Hidden and pulled out of the previous item here; the ready state re-inserts it into the new
    // container.
    playerView.setVisibility(INVISIBLE);
    removePlayerView(playerView);
    int currentPosition = targetPosition - ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    View child = getChildAt(currentPosition);
    if(child == null){
      return;
    }
    // The holder comes from the child view's tag; without one, nothing is set up and the position
    // is freed.
    VideoPlayerItemViewHolder holder = (VideoPlayerItemViewHolder) child.getTag();
    if(holder == null){
      playPosition = -1;
      return;
    }
    currentItemView = holder.itemView;
    containerLayout = holder.getItemContainer();
    coverView = holder.getPlayButton();
    loadingView = holder.getLoadingView();
    thumbnailView = holder.getCoverImage();
    // The same listener goes on the player view, the item and the play button, so a tap on any of
    // them toggles playback. The button is hidden because playback is about to start.
    playerView.setPlayer(player);
    playerView.setOnClickListener(playerClickListener);
    currentItemView.setOnClickListener(playerClickListener);
    coverView.setOnClickListener(playerClickListener);
    coverView.setVisibility(View.GONE);
    // 设置mediasource并且开始播放
    DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(appContext);
    // Only the first file entry is used. An empty list, a null first entry or an empty URL loads
    // nothing, but the progress timer below still starts.
    List<FindContentEntity.TContentFileDtoListBean> tContentFileDtoList = mediaObjects.get(targetPosition).getTContentFileDtoList();
    if (tContentFileDtoList.isEmpty() || tContentFileDtoList.get(0) == null) {
      ALog.d("视频地址获取失败 --------------");
    }else {
      String mediaUrl = tContentFileDtoList.get(0).getFileUrl();
      if(!TextUtils.isEmpty(mediaUrl)){
        ALog.d("mediaUrl : " + mediaUrl);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl)));
        player.setMediaSource(mediaSource);
        player.prepare();
        player.setPlayWhenReady(true);
      }
    }
    // The previous timer is stopped first so that only one timer polls the shared player.
    stopProgressTimer();
    progressTimer = new PlaybackTimer();
    progressTimer.setListener(new PlaybackTimer.TimeListener() {
      @Override
      public void onTick(long time) {
        // The duration is negative while still unknown, so ticks are ignored until the media
        // reports its length.
        long totalDuration = player.getDuration();
        if (totalDuration < 0) {
          return;
        }
        long currentPosition = player.getCurrentPosition();
        ALog.d("cur position " + currentPosition + " total duration " + totalDuration);
        // Fires once when the position is within 1000 of the duration, for example 59200 against 60000. The timer
        // is stopped so the call is not repeated.
        if (totalDuration - currentPosition < 1000) {
          progressTimer.stop();
          if (progressListener != null) {
            progressListener.onPlayEnd();
          }
        }
      }
    });
    progressTimer.start();
  }

  /**
   * Stops the timer, drops its listener and pending message 0, and nulls it; does nothing when no
   * timer exists.
   */
  public void stopProgressTimer() {
    if (progressTimer != null) {
      progressTimer.stop();
      progressTimer.removeListener();
      progressTimer.removeMessages(0);
      progressTimer = null;
    }
  }

  /**
   * After this, pause, resume and mute do nothing because the player is null; the progress timer
   * is stopped as well.
   */
  public void releasePlayer(){
    if(player != null){
      player.release();
      player = null;
    }
    currentItemView = null;
    stopProgressTimer();
  }

  /**
   * onPlayEnd fires at most once per started timer, because the timer stops itself when it fires.
   */
  public interface OnVideoPlayProgressListener {
    void onPlayEnd();
  }
}
