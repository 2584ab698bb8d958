/*
 * Upgrades the Realm database schema one version at a time, from whatever version is stored up to
 * the latest known layout. Each if block handles one source version, creates classes or adds
 * String fields, and then increments oldVersion so that the next block also runs. A database at
 * version 1 therefore passes through every step in order. A database at version 6 gets preClose on
 * HoldProductBean, then preClose on FavBean, then the new BaseMsgBean class.
 */
package com.solmevik.asiaLink.business.db;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * 数据库版本升级用
 */
public class Migration implements RealmMigration {
    /**
     * Realm calls this with the stored schema version as oldVersion; the body reads only
     * oldVersion to pick where to start.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // DynamicRealm exposes an editable schema
        RealmSchema schema = realm.getSchema();

        // These are separate ifs rather than else-ifs, so each increment lets the following block
        // match; starting at 3 runs blocks 3 through 8.
        if (1 == oldVersion) {
            // create adds a brand-new class, and spreadKey becomes its primary key, so each key
            // can be stored only once.
            RealmObjectSchema bean = schema.create("SpreadBean")
                    .addField("spreadKey", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("spread", String.class);
            oldVersion++;
        }

        if (2 == oldVersion) {
            // get returns the existing class; existing objects receive the added String fields
            // with null values.
            RealmObjectSchema bean = schema.get("HoldAccountBean")
                    .addField("initialMargin", String.class)
                    .addField("maintenanceMargin", String.class)
                    .addField("equity", String.class)
                    .addField("marginCall", String.class);
            RealmObjectSchema bean2 = schema.get("ProductBean")
                    .addField("bid", String.class)
                    .addField("ask", String.class)
                    .addField("bidSize", String.class)
                    .addField("askSize", String.class);
            oldVersion++;
        }

        if (3 == oldVersion) {
            RealmObjectSchema bean = schema.get("ProductBean").addField("chartUrl", String.class);
            oldVersion++;
        }

        if (4 == oldVersion) {
            // The fields created here match ErrorMsgBean: an id primary key plus errorCode and
            // three text columns.
            RealmObjectSchema bean = schema.create("ErrorMsgBean")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("errorCode", String.class)
                    .addField("eng", String.class)
                    .addField("chs", String.class)
                    .addField("cht", String.class);
            oldVersion++;
        }

        if (5 == oldVersion) {
            // A second step on HoldAccountBean, adding to the four fields it gained at version 2.
            RealmObjectSchema bean = schema.get("HoldAccountBean")
                    .addField("bankBalance", String.class)
                    .addField("assets", String.class);
            oldVersion++;
        }

        if (6 == oldVersion) {
            RealmObjectSchema bean = schema.get("HoldProductBean").addField("preClose", String.class);
            oldVersion++;
        }

        if (7 == oldVersion) {
            RealmObjectSchema bean = schema.get("FavBean").addField("preClose", String.class);
            oldVersion++;
        }

        // This is the last step, so oldVersion is not incremented because nothing later reads it.
        if (8 == oldVersion) {
            RealmObjectSchema bean = schema.create("BaseMsgBean")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("chargesMsg", String.class);
        }
    }
}
