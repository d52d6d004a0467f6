// Cut from app/ui/listeners/DispatchRunnable.java: R8-merged library internals (GMS BiConsumer, Yandex instream ads), the kinds 1 to 3 and the default that no app code posts; kept aside, not compiled.
import com.google.android.gms.common.util.BiConsumer;
import com.yandex.mobile.ads.impl.bh1;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.gd0;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.wg1;
import com.yandex.mobile.ads.impl.yv;
import com.yandex.mobile.ads.instream.player.ad.error.InstreamAdPlayerError;
import com.yandex.mobile.ads.video.playback.model.VideoAd;
import java.util.HashSet;
import data.Payload;
            case 1:
                ((BiConsumer) this.first).accept((String) this.second, (Payload) this.third);
                return;
            case 2:
                e40.b((HashSet) this.first, (VideoAd) this.second, (InstreamAdPlayerError) this.third);
                return;
            case 3:
                wg1 lastArgument = (wg1) this.third;
                gd0.b((gd0) this.first, (bh1) this.second, (wg1) lastArgument);
                return;
            // Every kind other than 0 to 3 ends up here.
            default:
                sf1.a_2 owner = (sf1.a_2) this.first;
                cn content = (cn) this.third;
                sf1.a_2.c(owner, (yv) this.second, (cn) content);
                return;
