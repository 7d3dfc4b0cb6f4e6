/*
 * Gathers in one package-private class static references to the Parcelable CREATOR objects of
 * PublisherPinyinModule.Mapper, TalkersModule.Mapper and MainSectionBean, each field aliasing that
 * type's own CREATOR.
 */
package com.torleren.module;

import android.os.Parcelable;

import com.torleren.bean.main.MainSectionBean;

/**
 * Parcelable Creator<br>
 */
/*package*/
class ParcelableCreators {
    /**
     * 发布者 Mapper
     */
    public static final Parcelable.Creator<PublisherPinyinModule.Mapper> PUBLISHER_MAPPER_CREATOR = PublisherPinyinModule.Mapper.CREATOR;
    /**
     * 达人 Mapper
     */
    public static final Parcelable.Creator<TalkersModule.Mapper> TALKERS_MAPPER_CREATOR = TalkersModule.Mapper.CREATOR;
    /**
     * 主页 Section
     */
    public static final Parcelable.Creator<MainSectionBean> MAIN_SECTION_CREATOR = MainSectionBean.CREATOR;

    public ParcelableCreators() {}
}
