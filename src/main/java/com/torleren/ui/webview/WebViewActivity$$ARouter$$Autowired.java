/*
 * ARouter's injector for WebViewActivity. When ARouter's inject is called on the activity, it
 * copies the "preview" string extra into previewUrl. When the intent has no extras or lacks that
 * key, previewUrl keeps its current value.
 */
package com.torleren.ui.webview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;
    @Override
    public void inject(Object target) {
                        serializationService = ARouter.getInstance().navigation(SerializationService.class);
                    WebViewActivity substitute = (WebViewActivity)target;
            substitute.previewUrl = substitute.getIntent().getExtras() == null ? substitute.previewUrl : substitute.getIntent().getExtras().getString("preview", substitute.previewUrl);
        
            }
}
