// Stand-in for the Polyv cloud-class demo app's com.easefun.polyv.cloudclassdemo.watch.PolyvDemoClient (the
// demo ships with the vendor SDK, which no registry serves): holds the room's teacher.
package com.easefun.polyv.cloudclassdemo.watch;

import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo;

public final class PolyvDemoClient {
    private static final PolyvDemoClient INSTANCE = new PolyvDemoClient();
    private PolyvTeacherInfo teacher;

    public static PolyvDemoClient getInstance() {
        return INSTANCE;
    }

    public PolyvTeacherInfo getTeacher() {
        return teacher;
    }

    public void setTeacher(PolyvTeacherInfo teacher) {
        this.teacher = teacher;
    }
}
