// Stand-in for the Lelink (hpplay) screen-cast SDK's com.hpplay.sdk.source.bean.DebugTimestampBean (the SDK is a vendor AAR that no registry
// serves, and a cast device is not rebuilt): the timestamps of one debug-timestamp run.
package com.hpplay.sdk.source.bean;

import java.util.ArrayList;
import java.util.List;

public class DebugTimestampBean {
    public final List<Long> timestamps = new ArrayList<>();
}
