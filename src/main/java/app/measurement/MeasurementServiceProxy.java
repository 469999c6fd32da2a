/*
 * Turns each MeasurementService call into a Binder transaction. Each method takes a Parcel from
 * R(), writes its arguments in a set order and passes it with its transaction code. Void methods
 * pass it to S. Methods that return a result pass it to Q, read the Parcel that Q returns, recycle
 * it and return what they read. Parcel writes are positional, so both the order of writes and each
 * code must match what the receiving side reads.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.z_2;

import java.util.ArrayList;
import java.util.List;

// Binder proxy for the measurement service: each call writes its arguments and transacts with a fixed code.
public final class MeasurementServiceProxy extends com.google.android.gms.internal.measurement.x_2 implements MeasurementService {

    public MeasurementServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override // app.measurement.MeasurementService
    public final void setDefaultEventParams(AppInfo appInfo, DefaultEventParams params) {
        Parcel data = R();
        z_2.b(data, appInfo);
        z_2.b(data, params);
        S(data, 30);
    }

    @Override // app.measurement.MeasurementService
    public final void setConsentDefaults(Bundle bundle, AppInfo appInfo) {
        Parcel data = R();
        // Here the Bundle comes before app info, while registerEventCallback writes app info
        // first; each order must match its own receiving method.
        z_2.b(data, bundle);
        z_2.b(data, appInfo);
        S(data, 19);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String appId, String prefix, boolean includeInternal, AppInfo appInfo) throws RemoteException {
        // Both strings go first, then the flag as int 1 or 0, then app info; the reply is a list
        // of UserAttributeParcel built with its CREATOR.
        Parcel data = this.R();
        data.writeString(appId);
        data.writeString(prefix);
        ClassLoader classLoader = z_2.a;
        data.writeInt((includeInternal ? 1 : 0));
        z_2.b(data, appInfo);
        Parcel reply = this.Q(data, 14);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        // Recycled only after the list has been built, because the list is read out of this
        // Parcel.
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void logEventData(EventData eventData, AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, eventData);
        z_2.b(data, appInfo);
        S(data, 1);
    }

    @Override // app.measurement.MeasurementService
    public final void resetAppData(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 20);
    }

    @Override // app.measurement.MeasurementService
    public final void insertConditionalProperty(ConditionalProperty property, AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, property);
        z_2.b(data, appInfo);
        S(data, 12);
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId(AppInfo appInfo) throws RemoteException {
        Parcel data = this.R();
        z_2.b(data, appInfo);
        Parcel reply = this.Q(data, 11);
        // readString yields null when the remote side wrote a null string.
        String s = reply.readString();
        reply.recycle();
        return s;
    }

    @Override // app.measurement.MeasurementService
    public final SessionInfo2 getSessionInfo(AppInfo appInfo) throws RemoteException {
        Parcel data = R();
        z_2.b(data, appInfo);
        Parcel reply = this.Q(data, 21);
        // The reply is decoded through SessionInfo2.CREATOR before it is recycled.
        SessionInfo2 sessionInfo = (SessionInfo2)z_2.a(reply, SessionInfo2.CREATOR);
        reply.recycle();
        return sessionInfo;
    }

    @Override // app.measurement.MeasurementService
    public final List getConditionalProperties(String origin, String name, AppInfo appInfo) throws RemoteException {
        // Origin and name go as plain strings ahead of app info, and the reply items are
        // ConditionalProperty.
        Parcel data = this.R();
        data.writeString(origin);
        data.writeString(name);
        z_2.b(data, appInfo);
        Parcel reply = this.Q(data, 16);
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final List getUserPropertiesFiltered(String appId, String origin, String prefix, boolean includeInternal) throws RemoteException {
        Parcel data = this.R();
        // the first argument is not sent; null is written in its place
        data.writeString(null);
        // The order sent is null, origin, prefix, then the flag as 1 or 0, with no app info after
        // it.
        data.writeString(origin);
        data.writeString(prefix);
        ClassLoader classLoader = z_2.a;
        data.writeInt((includeInternal ? 1 : 0));
        Parcel reply = this.Q(data, 15);
        ArrayList list = reply.createTypedArrayList(UserAttributeParcel.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void logTimestampedEvent(long timestamp, String name, String origin, String appId) {
        // Only a primitive and strings are written here: the long timestamp, then name, origin and
        // appId.
        Parcel data = R();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        S(data, 10);
    }

    @Override // app.measurement.MeasurementService
    public final void performPostCheck(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 18);
    }

    @Override // app.measurement.MeasurementService
    public final void deleteAllData(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 27);
    }

    @Override // app.measurement.MeasurementService
    public final void setUserSettings(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 6);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserPropertiesByName(String appId, String origin, String name) throws RemoteException {
        Parcel data = this.R();
        // the first argument is not sent; null is written in its place
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = this.Q(data, 17);
        ArrayList list = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // app.measurement.MeasurementService
    public final void clearConditionalProperties(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 26);
    }

    @Override // app.measurement.MeasurementService
    public final void setUserAttributeProperty(UserAttributeParcel attribute, AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, attribute);
        z_2.b(data, appInfo);
        S(data, 2);
    }

    @Override // app.measurement.MeasurementService
    public final void registerEventCallback(AppInfo appInfo, Bundle bundle, EventCallback callback) {
        Parcel data = R();
        z_2.b(data, appInfo);
        z_2.b(data, bundle);
        // The callback is written last, with z_2.c instead of the z_2.b used for the other two
        // arguments.
        z_2.c(data, callback);
        S(data, 31);
    }

    @Override // app.measurement.MeasurementService
    public final void registerConsentCallback(AppInfo appInfo, ConsentSet consentSet, ConsentCallback callback) {
        Parcel data = R();
        z_2.b(data, appInfo);
        z_2.b(data, consentSet);
        z_2.c(data, callback);
        S(data, 29);
    }

    @Override // app.measurement.MeasurementService
    public final byte[] getEventBytes(String appId, EventData eventData) throws RemoteException {
        Parcel data = this.R();
        // Event data is written before appId, the reverse of the parameter order, and the reply is
        // a raw byte array.
        z_2.b(data, eventData);
        data.writeString(appId);
        Parcel reply = this.Q(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override // app.measurement.MeasurementService
    public final void setMinimumSessionDuration(AppInfo appInfo) {
        Parcel data = R();
        z_2.b(data, appInfo);
        S(data, 4);
    }

    @Override // app.measurement.MeasurementService
    public final void setSessionTimeout(AppInfo appInfo) {
        Parcel data = R();
        // Like every other method here that writes only app info, this one differs from them by
        // its transaction code alone.
        z_2.b(data, appInfo);
        S(data, 25);
    }
}
