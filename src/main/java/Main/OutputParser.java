/*
 * Turns a comma-separated string into lines of add(...) calls, and can also print the split values
 * and write the raw input to a file; main runs parseOutput on a fixed sample.
 */
package Main;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

public class OutputParser
{
    public static void main(String[] args) throws IOException {
        String input = "1,2,3";
        System.out.println(parseOutput(input));
    }
    
    public static String parseOutput(String input) throws IOException
    {
        String output;
        String[] stringArray = input.split(",");

        for (int i = 0; i < stringArray.length; i++) {
            stringArray[i] = "add(" + stringArray[i] + "); " + "\n".replaceAll(",","");
        }

        // For "1,2,3" the joined text is "add(1); \n add(2); \n add(3);", because removing the
        // commas and brackets leaves a space before each later line.
        output = Arrays.toString(stringArray).replace(",", "").replace("[", "").replace("]", "").trim();
        
        return output;
    }
    
    public static void printOutput(String input) throws IOException
    {
        //Split Values
        String[] stringArray = input.split(",");
        System.out.println(Arrays.toString(stringArray));

        // FileWriter
        FileWriter fileWriter = new FileWriter("parsedText.txt");
        // Writes the content to the file
        fileWriter.write(input);
        fileWriter.close();
    }
}
