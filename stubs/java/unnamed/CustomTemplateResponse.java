// Compile stand-in for the ad SDK's internal custom template response; only the member the
// first-commit files use.
package unnamed;

interface CustomTemplateResponse {
    String getTemplateId();
}
