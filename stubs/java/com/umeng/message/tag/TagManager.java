// Stand-in for UMeng push's com.umeng.message.tag.TagManager (the push SDK is replaced, see PushAgent):
// the device's tags, kept on the device; each change reports success and the tags it now has.
package com.umeng.message.tag;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    public interface TCallBack {
        void onMessage(boolean success, Result result);
    }

    public static class Result {
        public final String status;
        public final int remain;
        public final Set<String> tags;

        Result(String status, Set<String> tags) {
            this.status = status;
            this.remain = 0;
            this.tags = tags;
        }

        @Override
        public String toString() {
            return status + " " + tags;
        }
    }

    private final Set<String> tags = new LinkedHashSet<>();

    public synchronized void addTags(TCallBack callBack, String... names) {
        tags.addAll(Arrays.asList(names));
        callBack.onMessage(true, new Result("ok", new LinkedHashSet<>(tags)));
    }

    public synchronized void deleteTags(TCallBack callBack, String... names) {
        tags.removeAll(Arrays.asList(names));
        callBack.onMessage(true, new Result("ok", new LinkedHashSet<>(tags)));
    }
}
