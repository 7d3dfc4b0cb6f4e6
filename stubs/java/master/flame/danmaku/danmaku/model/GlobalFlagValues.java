// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.GlobalFlagValues (not served):
// the context's flags that each danmaku refers to; the stand-in view measures nothing, so it holds none.
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
}
