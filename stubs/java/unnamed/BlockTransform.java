// Compile stand-in for the block transform type the Bitslice* files implement.
package unnamed;

interface BlockTransform {
    void processBlock(byte[] input, byte[] output);
}
