/*
 * Plays a single parcelable item as audio in a service with a floating window, building start
 * intents and recording play history around playback. A caller starts it with createPlayIntent;
 * bindPresenter then gives the item and start position to the presenter, restores the play speed
 * from the intent and adds a history entry. Each later event, pause, stop and destroy callback
 * saves position and duration to history, while onStart reapplies the stored speed and updates
 * history. createAidlIntent yields a bind-only intent that BaseAidlAudioPlayerService handles.
 */
package com.torleren.services.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;
import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.LifecycleOwner;

import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;
import com.torleren.module.IdUtilKt;
import com.torleren.services.MediaPlayerServiceType;

import org.jetbrains.annotations.NotNull;

/**
 * 音频播放service
 */
@MediaPlayerServiceType(769)
public class AudioPlayerService<PlayableDetail extends MediaPlayable & Parcelable & IdGetter> extends FloatAudioService<PlayableDetail, AudioPlayerService.AudioPresenter<PlayableDetail>> {

  /**
   * 音频播放器
   */
  public interface AudioPresenter<VideoDetail extends MediaPlayable> extends AbstractAudioPlayerService.AudioPresenter {

    /**
     * 绑定presenter
     *
     * @param owner           生命周期
     * @param detail          详情
     * @param currentPosition 当前播放位置
     */
    void bind(@NonNull LifecycleOwner owner, VideoDetail detail, int currentPosition);
  }

  //----------------------------------------------------------------------------------------------

  private int currentPosition() {
    // Falls back to 0 when no presenter is bound, so the onStart history update can still run
    // without a player.
    return presenter != null ? presenter.getCurrentPosition() : 0;
  }

  /**
   * 仅用于AIDL绑定的intent
   */
  @NonNull
  public static Intent createAidlIntent(Context context) {
    Intent intent = new Intent(context, AudioPlayerService.class);
    intent.putExtra(BaseAidlAudioPlayerService.EXTRA_AIDL_ONLY, true);
    return intent;
  }

  /**
   * 创建播放音频的intent
   *
   * @param context           上下文
   * @param detail            音频对象
   * @param currentPosition   播放位置
   * @param padding           原始intent
   * @param playSpeed         播放速度
   * @param module            presenter类
   * @return 服务应打开意图
   */
  public static <VideoInfo extends MediaPlayable & Parcelable> Intent createPlayIntent(Context context, VideoInfo detail, int currentPosition, @FloatRange(from = 0, fromInclusive = false) float playSpeed, Class<? extends AudioPresenter<VideoInfo>> module, Intent padding) {
    Intent intent = new Intent(context, AudioPlayerService.class);
    // 将原始的intent保留
    intent.putExtra("paddingIntent", padding);
    intent.putExtra("module", module.getName());
    intent.putExtra("detail", (Parcelable) detail);
    intent.putExtra("currentPosition", currentPosition);
    // Clamps the speed to at least 0: -0.5 becomes 0 and 1.5 stays 1.5. bindPresenter later reads
    // it back with a default of 1.
    intent.putExtra(EXTRA_PLAY_SPEED, MathUtils.clamp(playSpeed, 0f, Float.MAX_VALUE));
    return intent;
  }

  @Override
  public boolean onSameDetail(PlayableDetail oldDetail, PlayableDetail newDetail, Intent currentIntent) {
    // Plain equality: two nulls count as the same, otherwise the result depends on the detail
    // type's equals.
    return ObjectsCompat.equals(oldDetail, newDetail);
  }

  @Override
  public void bindPresenter(AudioPlayerService.AudioPresenter<PlayableDetail> presenter, PlayableDetail detail, int position, Intent intent) {
    super.bindPresenter(presenter, detail, position, intent);

    // The service itself is passed as the LifecycleOwner, so the presenter's lifecycle-bound work
    // follows the service's lifecycle.
    presenter.bind(this, detail, position);
    // A missing extra gives speed 1. The value is kept in the shared speed field so onStart can
    // reapply it.
    speed = intent.getFloatExtra(EXTRA_PLAY_SPEED, 1F);
    IdUtilKt.addPlayHistory(this, detail);
  }

  @Override
  public void onEvent(@NotNull String event) {
    super.onEvent(event);
    if (presenter != null) IdUtilKt.savePlayHistory(getDetail(), currentPosition(), presenter.getDuration());
  }

  @Override
  public void onPause() {
    super.onPause();
    if (presenter != null) IdUtilKt.savePlayHistory(getDetail(), currentPosition(), presenter.getDuration());
  }

  @Override
  public void onStop() {
    super.onStop();
    if (presenter != null) IdUtilKt.savePlayHistory(getDetail(), currentPosition(), presenter.getDuration());
  }

  @Override
  public void onStart() {
    super.onStart();
    // 恢复保存的播放倍速
    if (presenter != null) presenter.setSpeed(speed);
    IdUtilKt.updatePlayHistory(getDetail(), currentPosition());
  }

  @Override
  public void onDestroy() {
    // History is saved before the base teardown runs, so it reads the presenter as it stood before
    // that teardown.
    if (presenter != null) IdUtilKt.savePlayHistory(getDetail(), currentPosition(), presenter.getDuration());
    super.onDestroy();
  }
}
