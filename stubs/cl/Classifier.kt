// Stand-in for kotlin-reflect's classifier descriptor (a class that a class id resolves to).
package cl

interface Classifier
