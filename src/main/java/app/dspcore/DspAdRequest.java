package app.dspcore;

/**
 * One request to the SDK's own ad exchange (DSP); tradeId names the deal of its answer.
 */
public class DspAdRequest {
    public String tradeId;
}
