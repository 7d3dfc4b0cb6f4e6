// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.chat.PolyvChatGroupFragment
// (the demo ships with the vendor SDK, which no registry serves): only its test of the user types that
// count as teachers is used.
package com.easefun.polyv.cloudclassdemo.watch.chat;

public abstract class PolyvChatGroupFragment extends PolyvChatBaseFragment {
    public static boolean isTeacherType(String userType) {
        return "teacher".equals(userType) || "assistant".equals(userType) || "manager".equals(userType);
    }
}
