// Stand-in for the Airship SDK's form field result (renamed): pending or resolved (stubs/fielddata).
package validation

interface FieldOutcome
