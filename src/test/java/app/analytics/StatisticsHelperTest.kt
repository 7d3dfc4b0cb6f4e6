package app.analytics

import org.robolectric.RuntimeEnvironment
import com.torleren.util.AnalyticsKeys
import com.torleren.util.AppIdSecret
import com.torleren.util.AppSdkKeySet
import com.torleren.util.PushConfig
import com.torleren.util.ThirdLiteLoginConfig
import com.torleren.util.statistics.internal.StatDispatcher
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsHelperTest {

    @Test
    fun trackingStartsTheAnalyticsSdkWithTheFlavorKeyAndChannel() {
        val app = RuntimeEnvironment.getApplication()
        val none = AppIdSecret("", "", "")
        val keys = AppSdkKeySet(
            AppIdSecret("id", "umeng-key", "secret"), "", "", AnalyticsKeys(""), null, none, none,
            ThirdLiteLoginConfig("", "", ""), false, null, null, false, "", null, PushConfig("", "", "")
        )
        StatDispatcher.dispatchInitOnMainThread(app, keys, "channel-a", false)
        StatisticsHelper.startTracking(app, "channel-a", false)
        assertEquals("umeng-key", UMConfigure.sAppkey)
        assertEquals("channel-a", UMConfigure.sChannel)
    }
}
