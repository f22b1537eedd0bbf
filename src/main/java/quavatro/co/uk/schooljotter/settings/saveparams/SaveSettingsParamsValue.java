/*
 * Concrete value behind SaveSettingsParams. Its Builder collects three fields, build throws if any
 * is unset, and the resulting object compares and hashes by all three fields.
 */
package quavatro.co.uk.schooljotter.settings.saveparams;

final class SaveSettingsParamsValue extends SaveSettingsParams {
  private final String sectionName;
  private final long categoryId;
  private final boolean disableRequest;

  /**
   * Only Builder.build calls this, after ensuring sectionName is non-null; equals and hashCode
   * rely on that.
   */
  private SaveSettingsParamsValue(String sectionName, long categoryId, boolean disableRequest) {
    this.sectionName = sectionName;
    this.categoryId = categoryId;
    this.disableRequest = disableRequest;
  }

  @Override
  public String getSectionName() {
    return sectionName;
  }

  @Override
  public long getCategoryId() {
    return categoryId;
  }

  @Override
  public boolean isDisableRequest() {
    return disableRequest;
  }

  @Override
  public String toString() {
    return "SaveSettingsParams{"
        + "sectionName=" + sectionName
        + ", categoryId=" + categoryId
        + ", disableRequest=" + disableRequest
        + "}";
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Accepts any SaveSettingsParams implementation and compares through its getters, not its
    // fields.
    if (obj instanceof SaveSettingsParams) {
      SaveSettingsParams that = (SaveSettingsParams) obj;
      return (this.sectionName.equals(that.getSectionName()))
          && (this.categoryId == that.getCategoryId())
          && (this.disableRequest == that.isDisableRequest());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies the running hash by 1000003 and then XORs in one field's hash, so field
    // order affects the result and equal objects hash alike.
    h = h * 1000003;
    h ^= sectionName.hashCode();
    h = h * 1000003;
    // Folds the long into an int by XORing its high and low halves. For example, categoryId 5
    // contributes 5, and categoryId 1L<<32 contributes 1.
    h ^= (int) ((categoryId >>> 32) ^ categoryId);
    h = h * 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= disableRequest ? 1231 : 1237;
    return h;
  }

  static final class Builder extends SaveSettingsParams.Builder {
    private String sectionName;
    /**
     * Boxed so that null means not yet set; a primitive would default to 0 or false and a missing
     * value could not be detected.
     */
    private Long categoryId;
    private Boolean disableRequest;
    
    Builder() {
    }
    
    @Override
    public SaveSettingsParams.Builder setSectionName(String sectionName) {
      this.sectionName = sectionName;
      return this;
    }
    
    @Override
    public SaveSettingsParams.Builder setCategoryId(long categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    
    @Override
    public SaveSettingsParams.Builder setDisableRequest(boolean disableRequest) {
      this.disableRequest = disableRequest;
      return this;
    }
    
    @Override
    public SaveSettingsParams build() {
      // Gathers every missing name before throwing. Setting only sectionName fails with "Missing
      // required properties: categoryId disableRequest". The Builder can be reused, since the
      // setters overwrite and build can be called again.
      String missing = "";
      if (sectionName == null) {
        missing += " sectionName";
      }
      if (categoryId == null) {
        missing += " categoryId";
      }
      if (disableRequest == null) {
        missing += " disableRequest";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes categoryId and disableRequest, which the checks above have shown to be non-null.
      return new SaveSettingsParamsValue(sectionName, categoryId, disableRequest);
    }
  }
}
