/*
 * Rebuilds one of twenty-one object types from an Android Parcel, chosen by an int fixed when the
 * creator is built. Most branches of createFromParcel walk a run of records until the parcel
 * position reaches a bound computed at the start. Each record is a header int followed by a value,
 * and the branch routes the value by the field id held in the header's low 16 bits. Values land in
 * locals that begin at Java defaults and are passed to the chosen type's constructor. A few
 * branches hand the whole Parcel to the type's own constructor instead. newArray switches on the
 * same int to make a typed array.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.mlkit_common.abdicable;

import java.util.ArrayList;

/**
 * One instance serves exactly one type, set by the selector. Values 0 through 19 map to named
 * types, and any other int maps to accuser in both methods.
 */
public final class Abyss implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int a;

    /**
     * No range check happens here. An out-of-range or negative value is accepted and later takes
     * the default branch of both switches.
     */
    public Abyss(int i) {
        this.a = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch decides both how the parcel is read and which type is returned. Keep it
        // matched to the newArray switch below.
        switch (this.a) {
            case 0: {
                // The result bounds this object's records. The loop compares the parcel's current
                // position against it.
                int end = abdicable.v(parcel);
                IBinder binderField1 = null;
                IBinder binderField2 = null;
                // Each pass consumes one header int and whatever value the chosen branch reads.
                // The loop stops as soon as the position is no longer below end.
                while (parcel.dataPosition() < end) {
                    // Casting to char keeps only the low 16 bits, so the switch sees just those
                    // bits as the field id. For example, (char) 0x00080002 is 2, because the upper
                    // bits are dropped before the comparison.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        // If the same id appears twice, the later record overwrites the earlier
                        // value, because each case simply reassigns its local.
                        case 1:
                            binderField1 = abdicable.o(parcel, header);
                            break;
                        case 2:
                            binderField2 = abdicable.o(parcel, header);
                            break;
                        // Ids with no case land here and assign nothing, so their locals keep
                        // their defaults.
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                // Runs once, after the loop has stopped, with the same end value, and before the
                // object is constructed.
                abdicable.j(parcel, end);
                // Either binder stays null when its id never appears in the parcel.
                return new abysms(binderField1, binderField2);
            }
            // This is the largest record, with ids from 1 to 65. Ids 17, 22, 23, 24, 32, 38 and 62
            // have no case and fall to the default branch.
            case 1: {
                int end = abdicable.v(parcel);
                // Every local starts at its Java default (0, 0.0f, 0L, false or null). A field
                // whose id is absent passes that default to the constructor.
                int intField1 = 0;
                Bundle bundleField2 = null;
                z9.abacist parcelableField3 = null;
                z9.Abaco parcelableField4 = null;
                String stringField5 = null;
                ApplicationInfo appInfoField6 = null;
                PackageInfo packageInfoField7 = null;
                String stringField8 = null;
                String stringField9 = null;
                String stringField10 = null;
                com.google.android.gms.ads.internal.util.client.a_2 parcelableField11 = null;
                Bundle bundleField12 = null;
                int intField13 = 0;
                ArrayList listField14 = null;
                Bundle bundleField15 = null;
                boolean boolField16 = false;
                int intField18 = 0;
                int intField19 = 0;
                float floatField20 = 0.0f;
                String stringField21 = null;
                long longField25 = 0L;
                String stringField26 = null;
                ArrayList listField27 = null;
                String stringField28 = null;
                aberrator parcelableField29 = null;
                ArrayList listField30 = null;
                long longField31 = 0L;
                String stringField33 = null;
                float floatField34 = 0.0f;
                int intField35 = 0;
                int intField36 = 0;
                boolean boolField37 = false;
                String stringField39 = null;
                boolean boolField40 = false;
                String stringField41 = null;
                boolean boolField42 = false;
                int intField43 = 0;
                Bundle bundleField44 = null;
                String stringField45 = null;
                z9.aarrghh parcelableField46 = null;
                boolean boolField47 = false;
                Bundle bundleField48 = null;
                String stringField49 = null;
                String stringField50 = null;
                String stringField51 = null;
                boolean boolField52 = false;
                ArrayList intListField53 = null;
                String stringField54 = null;
                ArrayList listField55 = null;
                int intField56 = 0;
                boolean boolField57 = false;
                boolean boolField58 = false;
                boolean boolField59 = false;
                ArrayList listField60 = null;
                String stringField61 = null;
                abiding parcelableField63 = null;
                String stringField64 = null;
                Bundle bundleField65 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The case labels mix int literals and char literals. A char literal's value
                    // is its code point, so every label is a plain field id. For example, '\b' is
                    // 8, '!' is 33 and 'A' is 65.
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            bundleField2 = abdicable.b(parcel, header);
                            break;
                        case 3:
                            parcelableField3 = (z9.abacist) abdicable.d(parcel, header, z9.abacist.CREATOR);
                            break;
                        case 4:
                            parcelableField4 = (z9.Abaco) abdicable.d(parcel, header, z9.Abaco.CREATOR);
                            break;
                        case 5:
                            stringField5 = abdicable.e(parcel, header);
                            break;
                        case 6:
                            appInfoField6 = (ApplicationInfo) abdicable.d(parcel, header, ApplicationInfo.CREATOR);
                            break;
                        case 7:
                            packageInfoField7 = (PackageInfo) abdicable.d(parcel, header, PackageInfo.CREATOR);
                            break;
                        // '\b', '\t' and '\n' are ids 8, 9 and 10.
                        case '\b':
                            stringField8 = abdicable.e(parcel, header);
                            break;
                        case '\t':
                            stringField9 = abdicable.e(parcel, header);
                            break;
                        case '\n':
                            stringField10 = abdicable.e(parcel, header);
                            break;
                        case 11:
                            parcelableField11 = (com.google.android.gms.ads.internal.util.client.a_2) abdicable.d(parcel, header, com.google.android.gms.ads.internal.util.client.a_2.CREATOR);
                            break;
                        // '\f' and '\r' are ids 12 and 13, and they sit between the int literals
                        // 11 and 14.
                        case '\f':
                            bundleField12 = abdicable.b(parcel, header);
                            break;
                        case '\r':
                            intField13 = abdicable.p(parcel, header);
                            break;
                        case 14:
                            listField14 = abdicable.g(parcel, header);
                            break;
                        case 15:
                            bundleField15 = abdicable.b(parcel, header);
                            break;
                        case 16:
                            boolField16 = abdicable.m(parcel, header);
                            break;
                        case 18:
                            intField18 = abdicable.p(parcel, header);
                            break;
                        case 19:
                            intField19 = abdicable.p(parcel, header);
                            break;
                        case 20:
                            floatField20 = abdicable.n(parcel, header);
                            break;
                        case 21:
                            stringField21 = abdicable.e(parcel, header);
                            break;
                        case 25:
                            longField25 = abdicable.q(parcel, header);
                            break;
                        case 26:
                            stringField26 = abdicable.e(parcel, header);
                            break;
                        case 27:
                            listField27 = abdicable.g(parcel, header);
                            break;
                        case 28:
                            stringField28 = abdicable.e(parcel, header);
                            break;
                        case 29:
                            parcelableField29 = (aberrator) abdicable.d(parcel, header, aberrator.CREATOR);
                            break;
                        case 30:
                            listField30 = abdicable.g(parcel, header);
                            break;
                        case 31:
                            longField31 = abdicable.q(parcel, header);
                            break;
                        // From here the ids run through ASCII punctuation: '!' is 33, '"' is 34,
                        // '#' is 35, '$' is 36 and '%' is 37.
                        case '!':
                            stringField33 = abdicable.e(parcel, header);
                            break;
                        case '\"':
                            floatField34 = abdicable.n(parcel, header);
                            break;
                        case '#':
                            intField35 = abdicable.p(parcel, header);
                            break;
                        case '$':
                            intField36 = abdicable.p(parcel, header);
                            break;
                        case '%':
                            boolField37 = abdicable.m(parcel, header);
                            break;
                        // '\'' is 39. The char between '%' and '\'' is '&' (38), which has no
                        // case, so id 38 goes to the default branch.
                        case '\'':
                            stringField39 = abdicable.e(parcel, header);
                            break;
                        case '(':
                            boolField40 = abdicable.m(parcel, header);
                            break;
                        case ')':
                            stringField41 = abdicable.e(parcel, header);
                            break;
                        case '*':
                            boolField42 = abdicable.m(parcel, header);
                            break;
                        // '+' through '/' are ids 43 to 47, in order.
                        case '+':
                            intField43 = abdicable.p(parcel, header);
                            break;
                        case ',':
                            bundleField44 = abdicable.b(parcel, header);
                            break;
                        case '-':
                            stringField45 = abdicable.e(parcel, header);
                            break;
                        case '.':
                            parcelableField46 = (z9.aarrghh) abdicable.d(parcel, header, z9.aarrghh.CREATOR);
                            break;
                        case '/':
                            boolField47 = abdicable.m(parcel, header);
                            break;
                        // The digit chars '0' through '9' are ids 48 to 57.
                        case '0':
                            bundleField48 = abdicable.b(parcel, header);
                            break;
                        case '1':
                            stringField49 = abdicable.e(parcel, header);
                            break;
                        case '2':
                            stringField50 = abdicable.e(parcel, header);
                            break;
                        case '3':
                            stringField51 = abdicable.e(parcel, header);
                            break;
                        case '4':
                            boolField52 = abdicable.m(parcel, header);
                            break;
                        // Id 53 is decoded right here rather than through a single helper call, so
                        // the position handling below is this branch's own job.
                        case '5': {
                            // Inline list of ints: element count followed by the values.
                            int size = abdicable.s(parcel, header);
                            // Records where the value begins, so the end of the value can be found
                            // from this position no matter how much the loop actually reads.
                            int dataPosition = parcel.dataPosition();
                            // A zero size leaves the list null and does not move the position,
                            // because the value takes no bytes.
                            if (size == 0) {
                                intListField53 = null;
                                break;
                            }
                            intListField53 = new ArrayList<>();
                            // The count read from the value, not size, decides how many ints are
                            // appended. Each appended int is boxed into the list.
                            int count = parcel.readInt();
                            for (int index = 0; index < count; index++) {
                                intListField53.add(Integer.valueOf(parcel.readInt()));
                            }
                            // Jumps to the end of the value as measured by size. For example, with
                            // size 12 and count 2, the loop reads 4 bytes of count and 8 bytes of
                            // ints, and the position lands at dataPosition + 12. Any bytes beyond
                            // what the loop read are passed over.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case '6':
                            stringField54 = abdicable.e(parcel, header);
                            break;
                        case '7':
                            listField55 = abdicable.g(parcel, header);
                            break;
                        case '8':
                            intField56 = abdicable.p(parcel, header);
                            break;
                        case '9':
                            boolField57 = abdicable.m(parcel, header);
                            break;
                        // ':' and ';' are ids 58 and 59, and '<' and '=' are 60 and 61.
                        case ':':
                            boolField58 = abdicable.m(parcel, header);
                            break;
                        case ';':
                            boolField59 = abdicable.m(parcel, header);
                            break;
                        case '<':
                            listField60 = abdicable.g(parcel, header);
                            break;
                        case '=':
                            stringField61 = abdicable.e(parcel, header);
                            break;
                        // '?' is 63. '>' (62) has no case.
                        case '?':
                            parcelableField63 = (abiding) abdicable.d(parcel, header, abiding.CREATOR);
                            break;
                        case '@':
                            stringField64 = abdicable.e(parcel, header);
                            break;
                        // 'A' (65) is the highest id this record accepts. Anything above it goes
                        // to the default branch.
                        case 'A':
                            bundleField65 = abdicable.b(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                // Called only after all records up to end are consumed, with the bound from the
                // start of this branch.
                abdicable.j(parcel, end);
                // Arguments mostly follow id order, with one exception: boolField40 sits right
                // after floatField34 and before intField35. Ids without a case have no argument at
                // all. Any change must keep this order matched to the Abyssinia constructor.
                return new Abyssinia(intField1, bundleField2, parcelableField3, parcelableField4, stringField5, appInfoField6, packageInfoField7, stringField8, stringField9, stringField10, parcelableField11, bundleField12, intField13, listField14, bundleField15, boolField16, intField18, intField19, floatField20, stringField21, longField25, stringField26, listField27, stringField28, parcelableField29, listField30, longField31, stringField33, floatField34, boolField40, intField35, intField36, boolField37, stringField39, stringField41, boolField42, intField43, bundleField44, stringField45, parcelableField46, boolField47, bundleField48, stringField49, stringField50, stringField51, boolField52, intListField53, stringField54, listField55, intField56, boolField57, boolField58, boolField59, listField60, stringField61, parcelableField63, stringField64, bundleField65);
            }
            // Ids 2 and 3 only, so id 1 goes to the default branch. The constructor takes the list
            // first and the boolean second, the reverse of id order.
            case 2: {
                int end = abdicable.v(parcel);
                ArrayList listField3 = null;
                boolean boolField2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            boolField2 = abdicable.m(parcel, header);
                            break;
                        case 3:
                            listField3 = abdicable.g(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new Abyssinian(listField3, boolField2);
            }
            // With a single field, an if/else takes the place of a switch. Id 1 fills the string,
            // and every other id goes through the same path as a default branch.
            case 3: {
                int end = abdicable.v(parcel);
                String stringField1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Compares only the low 16 bits of the header, just as the switch-based
                    // branches do.
                    if ((char) header != 1) {
                        abdicable.t(parcel, header);
                    } else {
                        stringField1 = abdicable.e(parcel, header);
                    }
                }
                abdicable.j(parcel, end);
                return new abyssinians(stringField1);
            }
            // Ids 1 to 15 except 8. Id 8 has no case and goes to the default branch.
            case 4: {
                int end = abdicable.v(parcel);
                Bundle bundleField1 = null;
                com.google.android.gms.ads.internal.util.client.a_2 parcelableField2 = null;
                ApplicationInfo appInfoField3 = null;
                String stringField4 = null;
                ArrayList listField5 = null;
                PackageInfo packageInfoField6 = null;
                String stringField7 = null;
                String stringField9 = null;
                abusively parcelableField10 = null;
                String stringField11 = null;
                Bundle bundleField14 = null;
                Bundle bundleField15 = null;
                boolean boolField12 = false;
                boolean boolField13 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundleField1 = abdicable.b(parcel, header);
                            break;
                        case 2:
                            parcelableField2 = (com.google.android.gms.ads.internal.util.client.a_2) abdicable.d(parcel, header, com.google.android.gms.ads.internal.util.client.a_2.CREATOR);
                            break;
                        case 3:
                            appInfoField3 = (ApplicationInfo) abdicable.d(parcel, header, ApplicationInfo.CREATOR);
                            break;
                        case 4:
                            stringField4 = abdicable.e(parcel, header);
                            break;
                        case 5:
                            listField5 = abdicable.g(parcel, header);
                            break;
                        case 6:
                            packageInfoField6 = (PackageInfo) abdicable.d(parcel, header, PackageInfo.CREATOR);
                            break;
                        case 7:
                            stringField7 = abdicable.e(parcel, header);
                            break;
                        case '\t':
                            stringField9 = abdicable.e(parcel, header);
                            break;
                        case '\n':
                            // Id 10 holds an abusively value, the same type that branch 13 of this
                            // creator builds.
                            parcelableField10 = (abusively) abdicable.d(parcel, header, abusively.CREATOR);
                            break;
                        case 11:
                            stringField11 = abdicable.e(parcel, header);
                            break;
                        case '\f':
                            boolField12 = abdicable.m(parcel, header);
                            break;
                        case '\r':
                            boolField13 = abdicable.m(parcel, header);
                            break;
                        case 14:
                            bundleField14 = abdicable.b(parcel, header);
                            break;
                        case 15:
                            bundleField15 = abdicable.b(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                // The booleans for ids 12 and 13 come before the bundles for ids 14 and 15.
                // Otherwise the arguments follow id order.
                return new Abitibi(bundleField1, parcelableField2, appInfoField3, stringField4, listField5, packageInfoField6, stringField7, stringField9, parcelableField10, stringField11, boolField12, boolField13, bundleField14, bundleField15);
            }
            // Only ids 2 and 3 are read. An id 1 record goes to the default branch.
            case 5: {
                int end = abdicable.v(parcel);
                z9.abacist parcelableField2 = null;
                String stringField3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            parcelableField2 = (z9.abacist) abdicable.d(parcel, header, z9.abacist.CREATOR);
                            break;
                        case 3:
                            stringField3 = abdicable.e(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new abjectness(parcelableField2, stringField3);
            }
            // A string at id 2 and an int at id 3. An absent int stays 0.
            case 6: {
                int end = abdicable.v(parcel);
                String stringField2 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = abdicable.e(parcel, header);
                            break;
                        case 3:
                            intField3 = abdicable.p(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new abjudge(stringField2, intField3);
            }
            // Two string ids. Either one stays null when it is absent.
            case 7: {
                int end = abdicable.v(parcel);
                String stringField1 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = abdicable.e(parcel, header);
                            break;
                        case 2:
                            stringField2 = abdicable.e(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new abjurations(stringField1, stringField2);
            }
            // Ids 2 through 9, passed to the constructor in id order, even though the locals are
            // declared lists first.
            case 8: {
                int end = abdicable.v(parcel);
                String stringField2 = null;
                String stringField3 = null;
                ArrayList listField6 = null;
                ArrayList listField9 = null;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField7 = false;
                boolean boolField8 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = abdicable.e(parcel, header);
                            break;
                        case 3:
                            stringField3 = abdicable.e(parcel, header);
                            break;
                        case 4:
                            boolField4 = abdicable.m(parcel, header);
                            break;
                        case 5:
                            boolField5 = abdicable.m(parcel, header);
                            break;
                        case 6:
                            listField6 = abdicable.g(parcel, header);
                            break;
                        case 7:
                            boolField7 = abdicable.m(parcel, header);
                            break;
                        case '\b':
                            boolField8 = abdicable.m(parcel, header);
                            break;
                        case '\t':
                            listField9 = abdicable.g(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new abjurer(stringField2, stringField3, boolField4, boolField5, listField6, boolField7, boolField8, listField9);
            }
            // The locals are declared out of order, but the constructor receives them in id order
            // 1 through 6.
            case 9: {
                int end = abdicable.v(parcel);
                String stringField1 = null;
                String stringField2 = null;
                z9.Abaco parcelableField3 = null;
                z9.abacist parcelableField4 = null;
                String stringField6 = null;
                int intField5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = abdicable.e(parcel, header);
                            break;
                        case 2:
                            stringField2 = abdicable.e(parcel, header);
                            break;
                        case 3:
                            parcelableField3 = (z9.Abaco) abdicable.d(parcel, header, z9.Abaco.CREATOR);
                            break;
                        case 4:
                            parcelableField4 = (z9.abacist) abdicable.d(parcel, header, z9.abacist.CREATOR);
                            break;
                        case 5:
                            intField5 = abdicable.p(parcel, header);
                            break;
                        case 6:
                            stringField6 = abdicable.e(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new ablaqueate(stringField1, stringField2, parcelableField3, parcelableField4, intField5, stringField6);
            }
            // Cases 10, 11 and 12 pass the parcel to the type's constructor. No end bound is taken
            // and nothing runs after construction here, so any reading is left to that
            // constructor.
            case 10:
                return new abstersiveness(parcel);
            case 11:
                return new abstriction(parcel);
            case 12:
                return new absurdist(parcel);
            // Seven ids, with a string at id 5 and ints at all the others. The arguments follow id
            // order.
            case 13: {
                int end = abdicable.v(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField3 = 0;
                int intField4 = 0;
                int intField6 = 0;
                int intField7 = 0;
                String stringField5 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            intField2 = abdicable.p(parcel, header);
                            break;
                        case 3:
                            intField3 = abdicable.p(parcel, header);
                            break;
                        case 4:
                            intField4 = abdicable.p(parcel, header);
                            break;
                        case 5:
                            stringField5 = abdicable.e(parcel, header);
                            break;
                        case 6:
                            intField6 = abdicable.p(parcel, header);
                            break;
                        case 7:
                            intField7 = abdicable.p(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new abusively(intField1, intField2, intField3, intField4, stringField5, intField6, intField7);
            }
            // An int at id 1 and a byte array at id 2. Case 16 reads the same layout but builds a
            // different type, so the two cases cannot be merged.
            case 14: {
                int end = abdicable.v(parcel);
                int intField1 = 0;
                byte[] bytesField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            bytesField2 = abdicable.c(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new Acalyptrata(intField1, bytesField2);
            }
            // The locals are declared in a different order, but the constructor gets ids 1, 2 and
            // 3 in order.
            case 15: {
                int end = abdicable.v(parcel);
                String stringField2 = null;
                String stringField3 = null;
                int intField1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            stringField2 = abdicable.e(parcel, header);
                            break;
                        case 3:
                            stringField3 = abdicable.e(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new acalyptrate(intField1, stringField2, stringField3);
            }
            // Same layout as case 14, one int then one byte array, returned as Acamar.
            case 16: {
                int end = abdicable.v(parcel);
                int intField1 = 0;
                byte[] bytesField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            bytesField2 = abdicable.c(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new Acamar(intField1, bytesField2);
            }
            // Ids 1 to 5. The constructor takes the id 5 int right after ids 1 and 2, before the
            // strings for ids 3 and 4.
            case 17: {
                int end = abdicable.v(parcel);
                int intField1 = 0;
                int intField2 = 0;
                int intField5 = 0;
                String stringField3 = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            intField2 = abdicable.p(parcel, header);
                            break;
                        case 3:
                            stringField3 = abdicable.e(parcel, header);
                            break;
                        case 4:
                            stringField4 = abdicable.e(parcel, header);
                            break;
                        case 5:
                            intField5 = abdicable.p(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new Acampo(intField1, intField2, intField5, stringField3, stringField4);
            }
            // The constructor takes the byte array for id 2 first, then the ints for ids 1 and 3.
            case 18: {
                int end = abdicable.v(parcel);
                byte[] bytesField2 = null;
                int intField1 = 0;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = abdicable.p(parcel, header);
                            break;
                        case 2:
                            bytesField2 = abdicable.c(parcel, header);
                            break;
                        case 3:
                            intField3 = abdicable.p(parcel, header);
                            break;
                        default:
                            abdicable.t(parcel, header);
                            break;
                    }
                }
                abdicable.j(parcel, end);
                return new acana(bytesField2, intField1, intField3);
            }
            // Like cases 10 to 12, the parcel goes straight to the constructor.
            case 19:
                return new accustoms(parcel);
            // Reached by any selector outside 0 to 19, including negatives, so a mistyped selector
            // still returns an accuser read from the parcel.
            default:
                return new accuser(parcel);
        }
    }

    /**
     * Returns an array of the type matched to the selector, with every slot null. Callers can cast
     * the result to that concrete array type. A negative size raises NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        // Must map each selector to the same type as createFromParcel. A new type needs a matching
        // case number in both switches, or the arrays and objects will disagree.
        switch (this.a) {
            case 0:
                return new abysms[size];
            case 1:
                return new Abyssinia[size];
            case 2:
                return new Abyssinian[size];
            case 3:
                return new abyssinians[size];
            case 4:
                return new Abitibi[size];
            case 5:
                return new abjectness[size];
            case 6:
                return new abjudge[size];
            case 7:
                return new abjurations[size];
            case 8:
                return new abjurer[size];
            case 9:
                return new ablaqueate[size];
            case 10:
                return new abstersiveness[size];
            case 11:
                return new abstriction[size];
            case 12:
                return new absurdist[size];
            case 13:
                return new abusively[size];
            case 14:
                return new Acalyptrata[size];
            case 15:
                return new acalyptrate[size];
            case 16:
                return new Acamar[size];
            case 17:
                return new Acampo[size];
            case 18:
                return new acana[size];
            case 19:
                return new accustoms[size];
            // Matches the default branch of createFromParcel, so selectors outside 0 to 19 pair
            // accuser objects with accuser arrays.
            default:
                return new accuser[size];
        }
    }
}
