/*
 * Groups another set of single-purpose callbacks: a Transition interpolator, an extractor factory
 * yielding an Mp4Extractor, a Tink key parser that turns a serialized AesGcmKey proto into an
 * AesGcmKey, a Bundle restorer, a tracking starter and a writer for a product variant GraphQL
 * selection. The variant writer does the most: it parses two JSON app settings, collects the
 * metafield identifiers they name for PRODUCTVARIANT owners, then writes a
 * metafields(identifiers:[...]) selection followed by a fixed list of variant fields. Key parsing
 * checks the type URL, the proto version and the key length before building parameters with a
 * 12-byte IV and 16-byte tag, and turns proto parse errors into GeneralSecurityException. Tracking
 * sets the static Tracker.enabled flag, which stays set after the call.
 */
package androidx.constraintlayout.core.state;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Map;

import app.aead.AesGcmKey;
import app.aead.AesGcmParameters;
import app.aead.AesGcmProtoSerialization;
import app.crash.CrashReporter;
import app.crypto.Key;
import keys.KeyAccess;
import app.data.AppConfig;
import app.graphql.QueryWriter;
import app.json.DateAdapters;
import app.media.ExtractorsFactory;
import app.media.ExtractorsFactoryHelper;
import sizechart.SizeChart;
import rule.PreOrderRule;
import preorder.PreOrder;
import app.proto.AesGcmKeyProto;
import app.secret.SecretBytes;
import app.tasks.TaskExecutor;
import app.tracking.Tracker;
import app.callbacks.ArticleListTypeToken;
import app.callbacks.ItemListTypeToken;

public final class MultiTypeHandler implements Interpolator, TaskExecutor.Callback, Bundleable.Creator, ExtractorsFactory,
        com.google.crypto.tink.internal.b_2.a_2, com.shopify.buy3.b_2.y9_2 {
    public static final MultiTypeHandler INSTANCE_0 = new MultiTypeHandler(0);
    public static final MultiTypeHandler INSTANCE_1 = new MultiTypeHandler(1);
    public static final MultiTypeHandler INSTANCE_2 = new MultiTypeHandler(2);
    public static final MultiTypeHandler INSTANCE_3 = new MultiTypeHandler(3);
    public static final MultiTypeHandler INSTANCE_4 = new MultiTypeHandler(4);
    public static final MultiTypeHandler INSTANCE_13 = new MultiTypeHandler(13);
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float fraction) {
        // Asks Transition for the interpolator with code 5 and no string on every call and
        // delegates the fraction to it.
        return Transition.getInterpolator(5, null).getInterpolation(fraction);
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] getExtractorsFor(Uri uri, Map map) {
        // Passes this factory to the helper, which decides the result for the URI and map using
        // this object.
        return ExtractorsFactoryHelper.getExtractorsFor(this, uri, map);
    }

    @Override // com.google.crypto.tink.internal.b_2.a_2
    public Key b(com.google.crypto.tink.internal.u_2 serialization, KeyAccess access) throws GeneralSecurityException {
        // A serialization of any other class fails here with ClassCastException, before the type
        // URL is looked at.
        com.google.crypto.tink.internal.s_2 keySerialization = (com.google.crypto.tink.internal.s_2) serialization;
        // Read only so that the serialization class is initialized
        com.google.crypto.tink.internal.n_2<AesGcmParameters, com.google.crypto.tink.internal.t_2> parametersSerializer = AesGcmProtoSerialization.PARAMETERS_SERIALIZER;
        // The serialization is rejected unless its field a equals the AES-GCM key type URL
        // exactly, using case-sensitive String.equals, before any bytes are parsed.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            // Keeps the checked catch below legal
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
            // Field c is parsed as an AesGcmKeyProto with an empty extension registry; malformed
            // bytes raise InvalidProtocolBufferException, rethrown below as
            // GeneralSecurityException carrying only a message.
            AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(keySerialization.c, ExtensionRegistryLite.getEmptyRegistry());
            // Any version other than 0 fails with GeneralSecurityException, so keys written with a
            // later proto version are refused instead of half-read.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int size = keyProto.getKeyValue().size();
            // Only 16, 24 and 32 bytes are accepted; for example a 20-byte key fails with "Invalid
            // key size 20; only 16-byte, 24-byte and 32-byte AES keys are supported".
            if (size != 16 && size != 24 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)));
            }
            Integer keySize = size;
            // IV and tag sizes are fixed at 12 and 16 bytes for every key parsed here; the proto
            // is not read for them.
            Integer ivSize = 12;
            Integer tagSize = 16;
            // The variant comes from field e through AesGcmProtoSerialization.toVariant.
            AesGcmParameters.Variant variant = AesGcmProtoSerialization.toVariant(keySerialization.e);
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            if (ivSize == null) {
                throw new GeneralSecurityException("IV size is not set");
            }
            if (tagSize == null) {
                throw new GeneralSecurityException("Tag size is not set");
            }
            AesGcmParameters parameters = new AesGcmParameters(keySize, ivSize, tagSize, variant, null);
            // Parameters, key bytes and id requirement are assigned directly on the builder's
            // fields, then build() assembles the key from them.
            AesGcmKey.Builder builder = new AesGcmKey.Builder(null);
            builder.parameters = parameters;
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            // requireAccess is applied to access before the raw key bytes are wrapped in
            // SecretBytes.
            KeyAccess.requireAccess(access);
            builder.keyBytes = SecretBytes.copyFrom(keyBytes, access);
            // The id requirement is taken unchanged from field f of the serialization.
            builder.idRequirement = keySerialization.f;
            return builder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    @Override // app.media.ExtractorsFactory
    public Extractor[] createExtractors() {
        // A fresh one-element array holding an Mp4Extractor with flags 0 is built on every call.
        return new Extractor[]{new Mp4Extractor(0)};
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Each of the five values falls back to a default when its key is missing,
        // -9223372036854775807L for the three longs and -3.4028235E38f for the two floats; the
        // keys come from g_2.a(0) through g_2.a(4), in constructor order.
        return new com.google.android.exoplayer2.p_2.g_2(bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(0), -9223372036854775807L),
                bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(1), -9223372036854775807L),
                bundle.getLong(com.google.android.exoplayer2.p_2.g_2.a(2), -9223372036854775807L),
                bundle.getFloat(com.google.android.exoplayer2.p_2.g_2.a(3), -3.4028235E38f),
                bundle.getFloat(com.google.android.exoplayer2.p_2.g_2.a(4), -3.4028235E38f));
    }

    @Override // app.tasks.TaskExecutor.Callback
    public void enableFeature(boolean enabled) {
        if (enabled) {
            Tracker tracker = Tracker.INSTANCE;
            // Runs only when enabled and Tracker is not reported crashing; any Throwable from the
            // flag or start goes to CrashReporter against Tracker.
            if (!CrashReporter.isCrashing(Tracker.class)) {
                try {
                    // The static flag is set before start is called and stays set even if start
                    // throws.
                    Tracker.enabled = true;
                    tracker.start();
                } catch (Throwable throwable) {
                    CrashReporter.handleThrowable(throwable, Tracker.class);
                }
            }
        }
    }

    @Override // com.shopify.buy3.b_2.y9_2
    public void a(com.shopify.buy3.b_2.x9_2 variantQuery) {
        // One list gathers identifiers from both settings in order, pre-order entries first and
        // size charts after; duplicates are kept as they come.
        ArrayList<com.shopify.buy3.b_2.p5_2> arrayList = new ArrayList<>();
        // A null or empty setting skips parsing, leaving the list as it is.
        String settingValue = AppConfig.getAppSetting("pre-order", "preOrders");
        new ArrayList<>();
        if (!TextUtils.isEmpty(settingValue)) {
            // Any exception inside, from bad JSON or a null metafield, ends this setting's
            // processing; identifiers already added stay in the list and the method carries on
            // with the next setting.
            try {
                // Gson parses the JSON as the list type from ArticleListTypeToken, with a Joda
                // DateTimeConverter registered for DateAdapters.DATE_TIME_TYPE.
                Type listType = new ArticleListTypeToken().getType();
                GsonBuilder gsonBuilder = new GsonBuilder();
                Type dateTimeType = DateAdapters.DATE_TIME_TYPE;
                gsonBuilder.registerTypeAdapter(DateAdapters.DATE_TIME_TYPE, new DateTimeConverter());
                for (PreOrder metafieldNode : (ArrayList<PreOrder>) gsonBuilder.create().fromJson(settingValue, listType)) {
                    // The entry's own metafield counts only when present and its owner type equals
                    // "PRODUCTVARIANT" exactly, case-sensitive, unlike the references below, which
                    // compare ignoring case.
                    if (!(metafieldNode.getMetafield() == null || metafieldNode.getMetafield().getOwnerType() == null || !"PRODUCTVARIANT".equals(metafieldNode.getMetafield().getOwnerType()))) {
                        com.shopify.buy3.b_2.p5_2 identifierInput = new com.shopify.buy3.b_2.p5_2(metafieldNode.getMetafield().getKey());
                        identifierInput.b(metafieldNode.getMetafield().getNamespace());
                        arrayList.add(identifierInput);
                    }
                    if (metafieldNode.getMetafieldRefs() != null && !metafieldNode.getMetafieldRefs().isEmpty()) {
                        for (PreOrderRule metafieldRef : metafieldNode.getMetafieldRefs()) {
                            // A reference counts only when its type is exactly "metafield" and its
                            // metafield's owner type matches PRODUCTVARIANT ignoring case; a
                            // reference of that type with a null metafield throws and ends the
                            // setting through the catch.
                            if (!(!"metafield".equals(metafieldRef.getType()) || metafieldRef.getMetafield().getOwnerType() == null || !"PRODUCTVARIANT".equalsIgnoreCase(metafieldRef.getMetafield().getOwnerType()))) {
                                com.shopify.buy3.b_2.p5_2 identifierInput = new com.shopify.buy3.b_2.p5_2(metafieldRef.getMetafield().getKey());
                                identifierInput.b(metafieldRef.getMetafield().getNamespace());
                                arrayList.add(identifierInput);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // The size-chart setting is handled the same way, but its entries contribute only through
        // their metafield references, never a direct metafield.
        String settingValueByName = AppConfig.getAppSettingByName("sizechart", "sizeCharts");
        new ArrayList<>();
        if (!TextUtils.isEmpty(settingValueByName)) {
            try {
                // Parsed as the list type from ItemListTypeToken with the same DateTime converter.
                Type groupListType = new ItemListTypeToken().getType();
                GsonBuilder groupGsonBuilder = new GsonBuilder();
                Type groupDateTimeType = DateAdapters.DATE_TIME_TYPE;
                groupGsonBuilder.registerTypeAdapter(DateAdapters.DATE_TIME_TYPE, new DateTimeConverter());
                for (SizeChart metafieldGroup : (ArrayList<SizeChart>) groupGsonBuilder.create().fromJson(settingValueByName, groupListType)) {
                    if (metafieldGroup.getMetafieldRefs() != null && !metafieldGroup.getMetafieldRefs().isEmpty()) {
                        for (PreOrderRule metafieldRef : metafieldGroup.getMetafieldRefs()) {
                            if (!(!"metafield".equals(metafieldRef.getType()) || metafieldRef.getMetafield().getOwnerType() == null || !"PRODUCTVARIANT".equalsIgnoreCase(metafieldRef.getMetafield().getOwnerType()))) {
                                com.shopify.buy3.b_2.p5_2 identifierInput = new com.shopify.buy3.b_2.p5_2(metafieldRef.getMetafield().getKey());
                                identifierInput.b(metafieldRef.getMetafield().getNamespace());
                                arrayList.add(identifierInput);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        // With an empty list the argument is written as (identifiers:[]); otherwise the separator
        // starts empty and becomes a comma after the first element, so two identifiers give
        // [first,second], each written by its own a call.
        variantQuery.startField("metafields");
        variantQuery.queryBuilder.append("(identifiers:");
        variantQuery.queryBuilder.append('[');
        String separator = "";
        for (com.shopify.buy3.b_2.p5_2 identifierInput : arrayList) {
            variantQuery.queryBuilder.append(separator);
            identifierInput.a(variantQuery.queryBuilder);
            separator = ",";
        }
        variantQuery.queryBuilder.append(']');
        variantQuery.queryBuilder.append(')');
        variantQuery.queryBuilder.append('{');
        // f7_2 is built over the same builder, so key, type, description, value and namespace land
        // inside the braces opened just above.
        QueryWriter<com.shopify.buy3.b_2.f7_2> metafieldQuery = new com.shopify.buy3.b_2.f7_2(variantQuery.queryBuilder);
        metafieldQuery.startField("key");
        metafieldQuery.startField("type");
        metafieldQuery.startField("description");
        metafieldQuery.startField("value");
        metafieldQuery.startField("namespace");
        variantQuery.queryBuilder.append('}');
        // After metafields the variant fields follow in a fixed order; price, compareAtPrice and
        // unitPrice each get amount,currencyCode in braces through PairAppender.
        variantQuery.startField("sku");
        variantQuery.startField("quantityAvailable");
        variantQuery.startField("price");
        variantQuery.queryBuilder.append('{');
        PairAppender.appendFields(variantQuery.queryBuilder, "amount", ',', "currencyCode");
        variantQuery.queryBuilder.append('}');
        variantQuery.startField("compareAtPrice");
        variantQuery.queryBuilder.append('{');
        PairAppender.appendFields(variantQuery.queryBuilder, "amount", ',', "currencyCode");
        variantQuery.queryBuilder.append('}');
        variantQuery.startField("unitPrice");
        variantQuery.queryBuilder.append('{');
        PairAppender.appendFields(variantQuery.queryBuilder, "amount", ',', "currencyCode");
        variantQuery.queryBuilder.append('}');
        variantQuery.startField("unitPriceMeasurement");
        variantQuery.queryBuilder.append('{');
        // builder is the same StringBuilder as variantQuery.queryBuilder, so the measurement names
        // go inside the unitPriceMeasurement braces.
        StringBuilder builder = variantQuery.queryBuilder;
        l_2.a(builder, "measuredType", ',', "quantityUnit", ',');
        l_2.a(builder, "quantityValue", ',', "referenceUnit", ',');
        builder.append("referenceValue");
        variantQuery.queryBuilder.append('}');
        variantQuery.startField("title");
        variantQuery.startField("image");
        variantQuery.queryBuilder.append('{');
        // id is started on a u5_2 over the same builder and followed by its d call, the same pair
        // TypedFeatureHandler.b makes.
        com.shopify.buy3.b_2.u5_2 imageQuery = new com.shopify.buy3.b_2.u5_2(variantQuery.queryBuilder);
        imageQuery.startField("id");
        imageQuery.d();
        variantQuery.queryBuilder.append('}');
        variantQuery.startField("availableForSale");
        variantQuery.startField("selectedOptions");
        variantQuery.queryBuilder.append('{');
        // selectedOptions gets name,value and is the last field, so the builder ends at its
        // closing brace.
        PairAppender.appendFields(variantQuery.queryBuilder, "name", ',', "value");
        variantQuery.queryBuilder.append('}');
    }
}
