/*
 * Carries the inputs and results of a face and identity-document check: captured images as byte
 * arrays and a bitmap, person and document fields, session and app identifiers, NFC and OCR
 * results, tuning values such as scale and threshold, and face and crop rectangles. Most setters
 * return this so calls can be chained. The setters for images, field names, names, mode, face
 * rectangles and crop rectangle return void instead. Every field is also public, so code can
 * bypass the accessors entirely. clearSensitiveData drops the four image byte arrays and empties
 * the image list, leaving the text fields in place.
 */
package face.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.veldavan.face.config.ProtocolContent;
import com.veldavan.face.network.model.NfcInfo;
import com.veldavan.face.network.model.OCRInfo;

import java.util.List;

public class FaceDetectInfo {
    /**
     * mode defaults to 0 and is set only through the void setMode, not a chained setter.
     */
    public int mode;
    /**
     * Each entry holds one image's bytes. clearSensitiveData empties this list but does not set it
     * to null.
     */
    public List<byte[]> images;
    public String name;
    public String idNumber;
    public String gender;
    public String nation;
    /**
     * clearSensitiveData does not touch this field, so the bitmap stays referenced after the byte
     * buffers are dropped.
     */
    public Bitmap bitmap;
    public byte[] frontImage;
    public byte[] backImage;
    public byte[] faceImage;
    public String sessionId;
    public String appId;
    public String deviceId;
    public String bizId;
    /**
     * scale and threshold default to 0.0f until set, and nothing here checks their range.
     */
    public float scale;
    public ProtocolContent protocol;
    public Context context;
    /**
     * Defaults to false, so a result reads as failed until setSuccess(true) is called.
     */
    public boolean success;
    public String error;
    public String issuer;
    public byte[] rawImage;
    public float threshold;
    public String token;
    /**
     * labels, ocrLines, extraList, names and fieldNames are stored as given, and a null list stays
     * null.
     */
    public List<String> labels;
    public List<String> ocrLines;
    public List<String> extraList;
    public String address;
    public List<String> names;
    public List<String> fieldNames;
    public NfcInfo nfcInfo;
    public OCRInfo ocrInfo;
    public String mrz;
    /**
     * faceRect holds a single rectangle and faceRects holds a list. They are set independently,
     * and nothing keeps them consistent.
     */
    public RectF faceRect;
    public List<RectF> faceRects;
    public Rect cropRect;

    /**
     * Each chained setter assigns one field and returns this, for example new
     * FaceDetectInfo().setSuccess(true).setSessionId(id).
     */
    public FaceDetectInfo setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public FaceDetectInfo setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public FaceDetectInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public FaceDetectInfo setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public FaceDetectInfo setContext(Context context) {
        this.context = context;
        return this;
    }

    public FaceDetectInfo setProtocol(ProtocolContent protocol) {
        this.protocol = protocol;
        return this;
    }

    public FaceDetectInfo setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public FaceDetectInfo setThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public FaceDetectInfo setNfcInfo(NfcInfo nfcInfo) {
        this.nfcInfo = nfcInfo;
        return this;
    }

    public FaceDetectInfo setOcrInfo(OCRInfo ocrInfo) {
        this.ocrInfo = ocrInfo;
        return this;
    }

    public FaceDetectInfo setMrz(String mrz) {
        this.mrz = mrz;
        return this;
    }

    public FaceDetectInfo setToken(String token) {
        this.token = token;
        return this;
    }

    public FaceDetectInfo setError(String error) {
        this.error = error;
        return this;
    }

    public FaceDetectInfo setName(String name) {
        this.name = name;
        return this;
    }

    public FaceDetectInfo setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    public FaceDetectInfo setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public FaceDetectInfo setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public FaceDetectInfo setIssuer(String issuer) {
        this.issuer = issuer;
        return this;
    }

    public FaceDetectInfo setExtraList(List<String> extraList) {
        this.extraList = extraList;
        return this;
    }

    public FaceDetectInfo setLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    public FaceDetectInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public FaceDetectInfo setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * The caller's array is stored, not copied. clearSensitiveData later nulls this field, but the
     * caller's own reference still holds the bytes.
     */
    public FaceDetectInfo setFrontImage(byte[] frontImage) {
        this.frontImage = frontImage;
        return this;
    }

    public FaceDetectInfo setBackImage(byte[] backImage) {
        this.backImage = backImage;
        return this;
    }

    public FaceDetectInfo setFaceImage(byte[] faceImage) {
        this.faceImage = faceImage;
        return this;
    }

    public FaceDetectInfo setOcrLines(List<String> ocrLines) {
        this.ocrLines = ocrLines;
        return this;
    }

    public FaceDetectInfo setFaceRect(RectF faceRect) {
        this.faceRect = faceRect;
        return this;
    }

    public FaceDetectInfo setRawImage(byte[] rawImage) {
        this.rawImage = rawImage;
        return this;
    }

    public FaceDetectInfo setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public ProtocolContent getProtocol() {
        return this.protocol;
    }

    public float getScale() {
        return this.scale;
    }

    public float getThreshold() {
        return this.threshold;
    }

    public NfcInfo getNfcInfo() {
        return this.nfcInfo;
    }

    public OCRInfo getOcrInfo() {
        return this.ocrInfo;
    }

    public String getMrz() {
        return this.mrz;
    }

    public String getToken() {
        return this.token;
    }

    public String getError() {
        return this.error;
    }

    public String getName() {
        return this.name;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getGender() {
        return this.gender;
    }

    public String getNation() {
        return this.nation;
    }

    public String getIssuer() {
        return this.issuer;
    }

    public List<String> getExtraList() {
        return this.extraList;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public String getAddress() {
        return this.address;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Getters return the stored arrays and lists themselves, so changes made through a returned
     * reference show up in this object.
     */
    public byte[] getFrontImage() {
        return this.frontImage;
    }

    public byte[] getBackImage() {
        return this.backImage;
    }

    public byte[] getFaceImage() {
        return this.faceImage;
    }

    public List<String> getOcrLines() {
        return this.ocrLines;
    }

    public RectF getFaceRect() {
        return this.faceRect;
    }

    public byte[] getRawImage() {
        return this.rawImage;
    }

    public String getBizId() {
        return this.bizId;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * This setter and the ones below return void, so they cannot be chained with the setters
     * above.
     */
    public void setImages(List<byte[]> images) {
        this.images = images;
    }

    public List<byte[]> getImages() {
        return this.images;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public List<String> getFieldNames() {
        return this.fieldNames;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    public List<String> getNames() {
        return this.names;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setFaceRects(List<RectF> faceRects) {
        this.faceRects = faceRects;
    }

    public List<RectF> getFaceRects() {
        return this.faceRects;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    /**
     * Text fields such as name, idNumber, address and mrz are left as they are, as are the bitmap
     * and the NFC and OCR results.
     */
    public void clearSensitiveData() {
        // Nulling these fields releases only this object's references; other holders of the same
        // arrays keep them.
        this.rawImage = null;
        this.faceImage = null;
        this.frontImage = null;
        this.backImage = null;
        // images may never have been set, in which case there is nothing to empty. The
        // list is emptied in place rather than replaced.
        if (this.images != null) {
            // If the list came from setImages, the caller sees it emptied too. An unmodifiable
            // list makes clear throw UnsupportedOperationException.
            this.images.clear();
        }
    }

}
