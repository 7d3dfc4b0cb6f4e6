// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer (not
// served): the stuffer for Spanned danmaku text; the stand-in view shows the text with its spans.
// The code names it by the machine-made name d9.k_2.
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
