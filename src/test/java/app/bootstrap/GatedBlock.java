package app.bootstrap;

import android.text.TextUtils;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;
import app.checkout.callbacks.RealmQueryHelper;
import app.data.AlertInfo;
import app.data.AppMeta;
import app.data.AppMetaEntry;
import app.data.AppSettings;
import app.data.CartWidget;
import app.data.CartWidgetConfig;
import app.data.CartWidgetSection;
import app.data.ForceUpdateInfo;
import app.data.InstalmentConfig;
import app.data.MarketingPermissionSetting;
import app.data.NotificationSetting;
import app.data.Shipping;
import app.data.ShopMeta;
import app.data.ShowcaseBlock;
import app.data.TagList;
import com.belrito.BelritoApplication;
import com.google.gson.Gson;
import imageloading.ImageLoader;
import io.realm.Realm;
import io.realm.RealmList;
import io.swagger.client.model.ApplicationConfigInitialDataDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.CartWidgetConfigDto;
import io.swagger.client.model.CartWidgetDto;
import io.swagger.client.model.CartWidgetSectionDto;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.InstalmentConfigDto;
import io.swagger.client.model.MarketingPermission;
import io.swagger.client.model.NotificationOfflineDTO;
import io.swagger.client.model.PaymentOptionDTO;
import java.util.List;

/**
 * What the start's gated block stores (AppInitializer.applyInitialData past the expiry and licence
 * checks, from its settings to its theme name), through the block's own calls on the served initial
 * data: tests begin behind the gates, which stay in force, with the state the start leaves.
 */
public final class GatedBlock {
    private GatedBlock() { }

    public static AppSettings store(InitialDataConfigDto initialDataConfigDto) {
        ApplicationConfigInitialDataDto application = initialDataConfigDto.a();
        Realm realm = Realm.b0();
        AppSettings settings = new AppSettings();
        settings.a = application.e();
        settings.i = application.d();
        if (application.k() != null && application.k().a() != null) {
            TagList tags = new TagList();
            List<String> tagsList = application.k().a();
            RealmList<Shipping> tagsItems = new RealmList<>();
            for (String a : tagsList) {
                Shipping tag = new Shipping();
                tag.name = a;
                tagsItems.add(tag);
            }
            tags.a = tagsItems;
            settings.j = tags;
        }

        ForceUpdate forceUpdate = application.r();
        ForceUpdateInfo updateInfo = new ForceUpdateInfo();
        RealmList<Shipping> updateTags = new RealmList<>();
        if (forceUpdate != null) {
            for (String a : forceUpdate.c()) {
                Shipping tag = new Shipping();
                tag.name = a;
                updateTags.add(tag);
            }
            updateInfo.a = updateTags;
            updateInfo.i = forceUpdate.a();
            updateInfo.j = forceUpdate.b();
            settings.k = updateInfo;
        }

        List<ApplicationMessage> messages = application.B();
        RealmList<AlertInfo> alertInfos = new RealmList<>();
        for (ApplicationMessage applicationMessage : messages) {
            AlertInfo alertInfo = new AlertInfo();
            if (applicationMessage.a() != null) {
                alertInfo.createDate = applicationMessage.a().toString();
            }
            alertInfo.id = applicationMessage.b();
            alertInfo.message = applicationMessage.c();
            alertInfo.type = applicationMessage.d() != null ? applicationMessage.d().getValue() : "";

            Realm r = Realm.b0();
            AlertInfo prev = (AlertInfo) RealmQueryHelper.queryFirst(r, r, AlertInfo.class, "id", applicationMessage.b());
            if (prev != null) {
                alertInfo.read = prev.V2();
            } else {
                alertInfo.read = false;
            }
            alertInfos.add(alertInfo);
        }

        settings.l = alertInfos;

        settings.m = application.c();
        settings.o = application.q() != null ? application.q() : false;
        settings.p = application.o() != null ? application.o() : false;
        settings.u = application.C() != null ? application.C() : false;

        if (!TextUtils.isEmpty(application.z())) {
            settings.n = application.z();
        }

        if (application.h() != null) {
            settings.q = application.h();
        }

        if (application.w() != null) {
            settings.r = application.w();
        }

        settings.t = application.j() != null ? application.j() : false;
        if (application.H() != null) {
            settings.v = application.H();
        }
        if (!TextUtils.isEmpty(application.S())) {
            settings.w = application.S();
        }
        settings.x = application.F() != null ? application.F() : 20;

        settings.y = application.s() != null ? application.s() : false;
        settings.z = application.b() != null ? application.b() : 0L;
        if (application.l() != null) {
            settings.A = application.l();
        } else {
            settings.A = false;
        }
        if (!TextUtils.isEmpty(application.M())) {
            settings.B = application.M();
        }
        settings.C = application.N() != null ? application.N() : false;
        settings.G = application.g() != null ? application.g() : false;
        settings.Y7(application.U() != null ? application.U() : true);
        settings.rb(application.E() != null ? application.E() : false);
        settings.Vc(application.T() != null ? application.T() : false);
        settings.jb(application.p() != null ? application.p() : false);
        settings.B3(application.O() != null ? application.O() : false);
        settings.pa(application.Q() != null ? application.Q() : 2);
        settings.n6(application.m() != null ? application.m() : false);

        List<PaymentOptionDTO> paymentOptionDTOList = application.G();
        RealmList<ShowcaseBlock> paymentOptions = new RealmList<>();
        if (paymentOptionDTOList != null && paymentOptionDTOList.size() > 0) {
            for (PaymentOptionDTO item : paymentOptionDTOList) {
                if (!"IOS".equals(item.b())) {
                    ShowcaseBlock block = new ShowcaseBlock();
                    if (!TextUtils.isEmpty(item.a())) {
                        block.y1(item.a());
                    }
                    if (!TextUtils.isEmpty(item.d())) {
                        ImageLoader.i(BelritoApplication.instance).k(item.d()).r(Integer.MIN_VALUE, Integer.MIN_VALUE);
                        block.h1(item.d());
                    }
                    if (!TextUtils.isEmpty(item.g())) {
                        block.pc(item.g());
                    }
                    if (!TextUtils.isEmpty(item.f().toString())) {
                        block.e(item.f().toString());
                    }
                    if (!TextUtils.isEmpty(item.b())) {
                        block.X9(item.b());
                    }
                    if (item.h() != null) {
                        block.B(item.h());
                    }
                    if (item.c() != null) {
                        block.B5(item.c());
                    }
                    if (item.e() != null) {
                        block.a6(item.e());
                    }
                    if (item.i() != null) {
                        block.o1(item.i());
                    }
                    if (item.j() != null) {
                        block.Ud(item.j());
                    }
                    paymentOptions.add(block);
                }
            }

        }

        settings.yc(paymentOptions);
        settings.I4(application.u() != null ? application.u() : 500);
        settings.x9(application.x());
        settings.G4(application.P());
        settings.T4(application.V() != null ? application.V() : false);

        MarketingPermission permission = application.A();

        MarketingPermissionSetting permissionSetting = new MarketingPermissionSetting();
        permissionSetting.ya(permission.a() != null ? permission.a() : false);
        permissionSetting.F0(permission.b() != null ? permission.b() : false);
        permissionSetting.d(permission.c() != null ? permission.c() : "");

        settings.t4(permissionSetting);

        List<NotificationOfflineDTO> offlineNotifications = application.D();
        RealmList<NotificationSetting> notifications = new RealmList<>();
        if (offlineNotifications != null && offlineNotifications.size() > 0) {
            for (NotificationOfflineDTO item : offlineNotifications) {
                final NotificationSetting setting = new NotificationSetting();
                if (item.e() != null) {
                    setting.d(item.e() != null ? item.e() : "");
                }
                if (item.b() != null) {
                    setting.F(item.b() != null ? item.b() : "");
                }
                if (item.d() != null) {
                    setting.W7(String.valueOf(item.d().getValue()));
                }
                setting.g(item.f() != null ? item.f().getValue() : "");
                if (item.c() != null) {
                    setting.N9(item.c());
                }
                if (item.a() != null) {
                    RealmList<AppMetaEntry> meta = new RealmList<>();
                    try {
                        com.google.gson.internal.LinkedTreeMap metaMap = (com.google.gson.internal.LinkedTreeMap) item.a();
                        for (Object keyObject : metaMap.keySet()) {
                            String key1 = (String) keyObject;

                            AppMetaEntry entry = new AppMetaEntry();
                            entry.z(key1.replace("\uFEFF", ""));

                            Object value = metaMap.get(key1);
                            if (value instanceof String || value instanceof Boolean || value instanceof Double || value instanceof Integer) {
                                entry.w(String.valueOf(metaMap.get(key1)));
                            } else {
                                Gson g = new Gson();
                                entry.w(g.toJson(metaMap.get(key1)));
                            }

                            meta.add(entry);
                        }
                    } catch (ClassCastException ignored) {
                    }
                    setting.V(meta);
                }
                notifications.add(setting);
            }

        }

        settings.y5(notifications);
        settings.T8(application.t() != null ? application.t() : false);
        settings.C6(application.y() != null ? application.y() : false);

        settings.N4(application.R() != null ? application.R() : false);
        settings.i4(application.J() != null ? application.J() : false);

        if (application.v() != null) {
            InstalmentConfigDto instalmentConfigDto = application.v();
            InstalmentConfig config = new InstalmentConfig();
            config.F0(instalmentConfigDto.c() != null ? instalmentConfigDto.c() : false);
            config.d(instalmentConfigDto.d() != null ? instalmentConfigDto.d() : "");
            config.h1(instalmentConfigDto.b() != null ? instalmentConfigDto.b() : "");
            config.p(instalmentConfigDto.e());
            if (instalmentConfigDto.a() != null) {
                RealmList<AppMetaEntry> meta = new RealmList<>();
                try {
                    com.google.gson.internal.LinkedTreeMap metaMap = (com.google.gson.internal.LinkedTreeMap) instalmentConfigDto.a();
                    for (Object keyObject : metaMap.keySet()) {
                        String key1 = (String) keyObject;
                        AppMetaEntry entry = new AppMetaEntry();
                        entry.z(key1.replace("\uFEFF", ""));

                        Object value = metaMap.get(key1);

                        if (value instanceof String || value instanceof Boolean || value instanceof Double || value instanceof Integer) {
                            entry.w(String.valueOf(metaMap.get(key1)));
                        } else {
                            Gson g = new Gson();
                            entry.w(g.toJson(metaMap.get(key1)));
                        }

                        meta.add(entry);
                    }
                } catch (ClassCastException ignored) {

                }
                config.V(meta);

            }

            settings.E1(config);

        }

        settings.S8(application.f() != null ? application.f() : false);

        if (application.I() != null) {
            settings.K8(application.I());
        }

        if (application.i() != null) {
            CartWidgetDto a2 = application.i();
            CartWidget cartWidget = null;
            if (a2 != null) {
                cartWidget = new CartWidget();
                cartWidget.I0(a2.b());
                CartWidgetConfigDto config = a2.a();
                CartWidgetConfig cartWidgetConfig = null;
                if (config != null) {
                    cartWidgetConfig = new CartWidgetConfig();
                    cartWidgetConfig.y8(config.a() != null ? config.a() : false);
                }

                cartWidget.Cb(cartWidgetConfig);

                List<CartWidgetSectionDto> aList = a2.c();
                RealmList<CartWidgetSection> realmList = null;
                if (aList != null && !aList.isEmpty()) {
                    realmList = new RealmList<>();
                    for (CartWidgetSectionDto a : aList) {
                        if (a != null) {
                            CartWidgetSection section = new CartWidgetSection();
                            section.I3(a.a());
                            section.g(a.c());
                            section.X2(a.b());
                            realmList.add(section);
                        }
                    }
                }

                cartWidget.a8(realmList);
            }

            settings.W9(cartWidget);
        }

        if (application.K() != null) {
            settings.e9(LineItemMapper.e(application.K()));
        }

        if (application.n() != null) {
            settings.x5(application.n());
        }

        if (application.L() != null) {
            RealmList<String> instagramPhotos = new RealmList<>();
            instagramPhotos.addAll(application.L());
            settings.v1(instagramPhotos);
        }

        if (application.K() != null) {
            settings.e9(LineItemMapper.e(application.K()));
        }

        if (application.a() != null) {
            settings.b5(application.a());
        }

        AppMeta meta = LineItemMapper.q(initialDataConfigDto.g(), initialDataConfigDto.a().e());
        ShopMeta shopMeta = LineItemMapper.f(initialDataConfigDto.f(), initialDataConfigDto.a().e());

        realm.beginTransaction();
        realm.Y(settings);
        realm.Y(meta);
        realm.h();
        RealmStore.c0(shopMeta, realm);
        BelritoApplication.instance.N = null;
        RealmStore.saveCategories(LineItemMapper.c(initialDataConfigDto.c()));
        RealmStore.savePages(initialDataConfigDto.getApps());
        BelritoApplication.instance.U = null;
        BelritoApplication.instance.setThemeName(meta.ne());
        return settings;
    }
}
