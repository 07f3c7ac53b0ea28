// Compile stand-in for the ad SDK's internal custom template response; only the member the
// app's files use.
package unnamed;

interface CustomTemplateResponse {
    String getTemplateId();
}
